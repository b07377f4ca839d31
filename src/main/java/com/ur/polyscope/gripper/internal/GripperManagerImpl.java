/*
 * Single GripperManager that registers itself with the device manager provider while it is
 * constructed, then forwards gripper listing to GripperServiceProvider and hands out the injected
 * node factory.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.urcaps.device.DeviceManagerProvider;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNodeFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GripperManagerImpl implements GripperManager {

	private final GripperServiceProvider gripperServiceProvider;
	private final GripperNodeFactory gripperNodeFactory;

	@Inject
	public GripperManagerImpl(DeviceManagerProvider deviceManagerProvider,
							  GripperServiceProvider gripperServiceProvider,
							  GripperNodeFactory gripperNodeFactory) {
		this.gripperServiceProvider = gripperServiceProvider;
		this.gripperNodeFactory = gripperNodeFactory;
		// Registration happens in the constructor, so creating the singleton is what makes it
		// reachable as a GripperManager; the provider itself is not kept.
		deviceManagerProvider.addAs(this, GripperManager.class);
	}

	@Override
	public List<GripperDevice> getGrippers() {
		return gripperServiceProvider.getGrippers();
	}

	@Override
	public GripperNodeFactory getGripperProgramNodeFactory() {
		return gripperNodeFactory;
	}
}
