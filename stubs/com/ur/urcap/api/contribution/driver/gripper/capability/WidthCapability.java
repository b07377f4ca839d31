// Stand-in for the host (teach-pendant UI): API handle of a registered width capability.
package com.ur.urcap.api.contribution.driver.gripper.capability;

/**
 * The registered width capability of a gripper.
 */
public interface WidthCapability {
}
