// Stand-in for the host (teach-pendant UI): API handle of a registered speed capability.
package com.ur.urcap.api.contribution.driver.gripper.capability;

/**
 * The registered speed capability of a gripper.
 */
public interface SpeedCapability {
}
