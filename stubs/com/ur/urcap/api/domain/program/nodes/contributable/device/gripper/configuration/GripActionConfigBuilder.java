// Stand-in for the host (teach-pendant UI): API builder of a grip config.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration;

/**
 * Builds a grip config.
 */
public interface GripActionConfigBuilder {

    GripActionConfig build();
}
