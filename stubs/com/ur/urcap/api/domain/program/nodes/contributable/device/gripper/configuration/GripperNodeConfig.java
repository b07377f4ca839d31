// Stand-in for the host (teach-pendant UI): API config of a gripper program node.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration;

/**
 * What a gripper program node does.
 */
public interface GripperNodeConfig {

    ConfigType getConfigType();

    enum ConfigType {
        GRIP_ACTION,
        RELEASE_ACTION,
        UNDEFINED
    }
}
