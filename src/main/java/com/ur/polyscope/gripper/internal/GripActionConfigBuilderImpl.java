/*
 * Builder with no settings: each build call returns a new grip action configuration, whose only
 * content is its GRIP_ACTION config type.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder;

public class GripActionConfigBuilderImpl implements GripActionConfigBuilder {

	@Override
	public GripActionConfig build() {
		return new GripActionConfigImpl();
	}
}
