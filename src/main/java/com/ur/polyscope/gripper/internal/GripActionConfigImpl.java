/*
 * Grip action configuration with no data of its own; getConfigType always answers GRIP_ACTION, the
 * only thing it reports.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

public class GripActionConfigImpl implements GripActionConfig {

	@Override
	public GripperNodeConfig.ConfigType getConfigType() {
		return GripperNodeConfig.ConfigType.GRIP_ACTION;
	}
}
