// Stand-in for the host (teach-pendant UI): API handle of a registered grip force capability.
package com.ur.urcap.api.contribution.driver.gripper.capability;

/**
 * The registered grip force capability of a gripper.
 */
public interface GripForceCapability {
}
