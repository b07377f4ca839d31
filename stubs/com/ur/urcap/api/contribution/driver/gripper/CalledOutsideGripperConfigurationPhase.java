// Stand-in for the host (teach-pendant UI): API error for a capability registered outside configureGripper.
package com.ur.urcap.api.contribution.driver.gripper;

/**
 * Unchecked; thrown when a capability is registered outside GripperContribution.configureGripper().
 */
public class CalledOutsideGripperConfigurationPhase extends RuntimeException {

    public CalledOutsideGripperConfigurationPhase(String message) {
        super(message);
    }
}
