// Stand-in for the host (teach-pendant UI): API program node contribution configurable as a gripper node.
package com.ur.urcap.api.contribution.driver.gripper.conformant;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

/**
 * A program node contribution whose gripper action can be set and read through the device API.
 */
public interface GripperConfigurable {

    void setConfig(GripperNodeConfig config);

    GripperNodeConfig getConfig(GripperNodeConfigBuilders builders);
}
