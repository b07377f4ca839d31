// Stand-in for the host (teach-pendant UI): API configuration handed to GripperContribution.configureGripper.
package com.ur.urcap.api.contribution.driver.gripper;

import com.ur.urcap.api.contribution.driver.gripper.capability.GripperCapabilities;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperFeedbackCapabilities;

/**
 * Where a gripper contribution registers its capabilities.
 */
public interface GripperConfiguration {

    GripperCapabilities getGripperCapabilities();

    GripperFeedbackCapabilities getGripperFeedbackCapabilities();
}
