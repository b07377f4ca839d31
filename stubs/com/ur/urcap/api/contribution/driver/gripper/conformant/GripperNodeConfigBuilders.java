// Stand-in for the host (teach-pendant UI): API builders of gripper node configs.
package com.ur.urcap.api.contribution.driver.gripper.conformant;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder;

/**
 * Creates the builders of the grip and release configs, and the undefined config.
 */
public interface GripperNodeConfigBuilders {

    GripActionConfigBuilder createGripActionConfigBuilder();

    ReleaseActionConfigBuilder createReleaseActionConfigBuilder();

    GripperNodeConfig createUndefinedConfig();
}
