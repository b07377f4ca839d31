// Stand-in for the host (teach-pendant UI): API access the host gives a gripper contribution.
package com.ur.urcap.api.contribution.driver.gripper;

/**
 * What the host offers a gripper contribution while it is configured.
 */
public interface GripperAPIProvider {
}
