// Stand-in for the host (teach-pendant UI): API grip config of a gripper program node.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration;

/**
 * Makes a gripper program node grip.
 */
public interface GripActionConfig extends GripperNodeConfig {
}
