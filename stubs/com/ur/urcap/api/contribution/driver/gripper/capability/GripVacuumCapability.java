// Stand-in for the host (teach-pendant UI): API handle of a registered grip vacuum capability.
package com.ur.urcap.api.contribution.driver.gripper.capability;

/**
 * The registered grip vacuum capability of a gripper.
 */
public interface GripVacuumCapability {
}
