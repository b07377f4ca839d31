// Stand-in for the host (teach-pendant UI): API release config of a gripper program node.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration;

/**
 * Makes a gripper program node release.
 */
public interface ReleaseActionConfig extends GripperNodeConfig {
}
