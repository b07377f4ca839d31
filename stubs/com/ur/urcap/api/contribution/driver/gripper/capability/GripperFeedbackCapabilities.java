// Stand-in for the host (teach-pendant UI): API registration of a gripper's grip/release detection.
package com.ur.urcap.api.contribution.driver.gripper.capability;

/**
 * Registers how a gripper reports that a grip or a release was detected. The script expression
 * given is true once the detection happened.
 */
public interface GripperFeedbackCapabilities {

    void registerGripDetectedCapability(String detectedExpression);

    void registerReleaseDetectedCapability(String detectedExpression);
}
