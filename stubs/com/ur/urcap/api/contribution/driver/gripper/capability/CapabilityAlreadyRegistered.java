// Stand-in for the host (teach-pendant UI): API error for a capability registered twice.
package com.ur.urcap.api.contribution.driver.gripper.capability;

/**
 * Unchecked; thrown when a gripper registers the same kind of capability twice.
 */
public class CapabilityAlreadyRegistered extends RuntimeException {

    public CapabilityAlreadyRegistered(String message) {
        super(message);
    }
}
