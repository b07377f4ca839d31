// Stand-in for the host (teach-pendant UI): API program node of a gripper device.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper;

import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder;

/**
 * A gripper device's program node, configured with a grip, release or undefined config.
 */
public interface GripperNode {

    GripperNodeConfig getConfig();

    GripperNode setConfig(GripperNodeConfig config);

    GripActionConfigBuilder createGripActionConfigBuilder();

    ReleaseActionConfigBuilder createReleaseActionConfigBuilder();

    GripperDevice getGripperDevice();
}
