/*
 * Plugs gripper support into the generic device manager: it names GripperRegistrationManager as
 * the manager type it supplies and returns a provider that builds that manager on demand. The four
 * injected services are held and passed unchanged into each manager built.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.urcaps.device.DeviceManagerExtension;
import com.ur.polyscope.urcaps.device.DeviceRegistrationManagerProvider;
import com.ur.polyscope.urcaps.device.URCapServiceProvider;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperRegistrationManager;
import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

import javax.inject.Inject;

public class GripperManagerExtension implements DeviceManagerExtension {

	private final GripperServiceProvider gripperServiceProvider;
	private final GripperProgramNodeProvider gripperProgramNodeProvider;
	private final URCapProgramNodeFactory urCapProgramNodeFactory;
	private final URCapServiceProvider urCapServiceProvider;

	@Inject
	public GripperManagerExtension(GripperServiceProvider gripperServiceProvider,
								   GripperProgramNodeProvider gripperProgramNodeProvider,
								   URCapProgramNodeFactory urCapProgramNodeFactory,
								   URCapServiceProvider urCapServiceProvider) {
		this.gripperServiceProvider = gripperServiceProvider;
		this.gripperProgramNodeProvider = gripperProgramNodeProvider;
		this.urCapProgramNodeFactory = urCapProgramNodeFactory;
		this.urCapServiceProvider = urCapServiceProvider;
	}

	@Override
	public DeviceRegistrationManagerProvider getManagerProvider() {
		return new DeviceRegistrationManagerProvider() {
			@Override
			public DeviceRegistrationManager get(Class<?> deviceDriverServiceClass) {
				return new GripperRegistrationManagerImpl(gripperServiceProvider, gripperProgramNodeProvider, urCapProgramNodeFactory, urCapServiceProvider, deviceDriverServiceClass);
			}
		};
	}

	@Override
	public Class<? extends DeviceRegistrationManager> getManagerClass() {
		// Tells the device manager which manager type the provider above produces.
		return GripperRegistrationManager.class;
	}
}
