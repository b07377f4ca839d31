package com.ur.polyscope.gripper.internal.gripper;

import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinition;
import com.ur.urcap.api.contribution.driver.gripper.CalledOutsideGripperConfigurationPhase;
import com.ur.urcap.api.contribution.driver.gripper.capability.CapabilityAlreadyRegistered;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperFeedbackCapabilities;

/**
 * Turns each grip or release detection registration into a FeedbackDefinition on the
 * GripperContext. Like GripperCapabilitiesImpl, it accepts registrations only while the
 * contribution's configureGripper runs, and each kind at most once.
 */
public class GripperFeedbackCapabilitiesImpl implements GripperFeedbackCapabilities {

    public static final String GRIP_DETECTED_FUNCTION = "is_grip_detected";
    public static final String RELEASE_DETECTED_FUNCTION = "is_release_detected";

    private final GripperContext context;

    /**
     * One instance serves one configureGripper pass, so the definitions of an earlier pass are
     * dropped here.
     */
    public GripperFeedbackCapabilitiesImpl(GripperContext context) {
        this.context = context;
        context.resetFeedbackDefinitions();
    }

    @Override
    public void registerGripDetectedCapability(String detectedExpression) {
        register(GRIP_DETECTED_FUNCTION, detectedExpression);
    }

    @Override
    public void registerReleaseDetectedCapability(String detectedExpression) {
        register(RELEASE_DETECTED_FUNCTION, detectedExpression);
    }

    private void register(String functionName, String detectedExpression) {
        // Same order of checks as GripperCapabilitiesImpl: the phase first, then the repeat.
        if (!context.isCapabilityRegistrationAllowed()) {
            throw new CalledOutsideGripperConfigurationPhase(
                    "Cannot register capability outside the scope of GripperContribution.configureGripper()");
        }
        if (context.hasFeedbackDefinitions(functionName)) {
            throw new CapabilityAlreadyRegistered("Capability `" + functionName + "` already registered");
        }
        context.appendFeedbackDefinition(new FeedbackDefinition(functionName, detectedExpression));
    }
}
