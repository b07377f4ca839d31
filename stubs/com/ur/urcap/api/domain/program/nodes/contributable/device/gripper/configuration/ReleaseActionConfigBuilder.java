// Stand-in for the host (teach-pendant UI): API builder of a release config.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration;

/**
 * Builds a release config.
 */
public interface ReleaseActionConfigBuilder {

    ReleaseActionConfig build();
}
