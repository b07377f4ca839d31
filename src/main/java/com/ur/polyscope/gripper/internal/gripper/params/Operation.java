/*
 * Maps gripper node configuration types to a grip, release or undefined operation and gives each
 * its own behaviour. Each constant builds its node config from the supplied builders and reports
 * whether the feedback definitions contain its detection function. Each also returns the script
 * call for that function. The shared static lookup turns a matching feedback definition into a
 * call string, and it returns a readable message instead of failing when no definition matches.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinition;
import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinitions;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

/**
 * Functions for a given operation on the gripper.
 */
public enum Operation implements GripperFunctions {

	/**
	 * Fallback for unknown configuration types: it never supports feedback and returns a message
	 * string rather than a callable function.
	 */
	UNDEFINED {
		@Override
		public GripperNodeConfig createConfig(GripperNodeConfigBuilders builders){
			return builders.createUndefinedConfig();
		}
		
		@Override
		public boolean isFeedbackDetectionSupported(FeedbackDefinitions gripperContext) {
			return false;
		}

		@Override
		public String getFeedbackFunction(FeedbackDefinitions gripperContext, String individualMultiGripperUniqueId) {
			return "Unknown operation type: " + this;
		}

	},
	GRIP {
		@Override
        public String getFeedbackFunction(FeedbackDefinitions gripperContext, String individualMultiGripperUniqueId) {
            return getFeedbackFunction(gripperContext, "is_grip_detected", individualMultiGripperUniqueId);
        }
		
		@Override
		public boolean isFeedbackDetectionSupported(FeedbackDefinitions context) {
			return context.hasFeedbackDefinitions("is_grip_detected");
		}
		
		@Override
		public GripperNodeConfig createConfig(GripperNodeConfigBuilders builders) {
			return builders.createGripActionConfigBuilder().build();
		}
    },
    RELEASE {
        @Override
        public String getFeedbackFunction(FeedbackDefinitions gripperContext, String individualMultiGripperUniqueId) {
            return getFeedbackFunction(gripperContext, "is_release_detected", individualMultiGripperUniqueId);
        }

        @Override
        public boolean isFeedbackDetectionSupported(FeedbackDefinitions context) {
            return context.hasFeedbackDefinitions("is_release_detected");
        }
        
        @Override
        public GripperNodeConfig createConfig(GripperNodeConfigBuilders builders) {
        	return builders.createReleaseActionConfigBuilder().build();
        }
    };

	public boolean isDefined(){
		return this != UNDEFINED;
	}
	
	static String getFeedbackFunction(FeedbackDefinitions gripperContext, String feedbackType, String individualMultiGripperUniqueId) {
		// Returns for the first definition whose function name equals feedbackType. For example,
		// for GRIP with a definition named is_grip_detected, the result is that definition's name
		// qualified by the contribution id and the unique id, followed by ().
		for (FeedbackDefinition feedbackDefinition : gripperContext.getFeedbackDefinitions()) {
			if (feedbackDefinition.getFunctionName().equals(feedbackType)) {
				return feedbackDefinition.getFunctionName(String.valueOf(gripperContext.getContributionId()), individualMultiGripperUniqueId) + "()";
			}
		}
		// No match gives a message, not null, so isFeedbackDetectionSupported is the way to tell a
		// real call from this text.
		return "Feedback function not found: " + feedbackType;
	}

	public static Operation convertFrom(GripperNodeConfig.ConfigType configType) {
		// A null configType throws NullPointerException here, because Java cannot switch on a null
		// enum.
		switch(configType){
			case GRIP_ACTION:
				return GRIP;
			case RELEASE_ACTION:
				return RELEASE;
			default:
				return UNDEFINED;
		}
	}


}
