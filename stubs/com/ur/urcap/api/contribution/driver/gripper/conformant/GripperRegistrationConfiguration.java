// Stand-in for the host (teach-pendant UI): API result of registering a program node as a gripper.
package com.ur.urcap.api.contribution.driver.gripper.conformant;

/**
 * Returned by GripperRegistrationManager.registerAsGripper.
 */
public interface GripperRegistrationConfiguration {
}
