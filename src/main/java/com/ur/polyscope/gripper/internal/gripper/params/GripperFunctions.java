/*
 * Behaviour for one operation: the script call that reads its feedback for a given gripper,
 * whether the feedback definitions support that check, and the node configuration to build.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinitions;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

public interface GripperFunctions {

	String getFeedbackFunction(FeedbackDefinitions gripperContext, String individualMultiGripperUniqueId);

	boolean isFeedbackDetectionSupported(FeedbackDefinitions context);
	
	GripperNodeConfig createConfig(GripperNodeConfigBuilders builders);


}
