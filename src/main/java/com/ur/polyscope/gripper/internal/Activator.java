/*
 * Starts the gripper bundle: it registers two service binders built on the bundle's generation,
 * optionally registers sample gripper contributions, and creates the two proxy objects that
 * receive the bundle context. A settings file decides whether the sample contributions appear.
 * Only the ServicesBinder registration is kept in a field, so stop unregisters just that one; OSGi
 * removes a bundle's other registered services when the bundle stops.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.injection.ServicesBinder;
import com.ur.lang.persist.WriteableModuleSettings;
import com.ur.polyscope.gripper.internal.contributions.ProxyGripper;
import com.ur.polyscope.gripper.internal.contributions.ProxyMultiGripper;
import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleGripperContribution;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleMultiGripperContribution;
import com.ur.polyscope.platform.api.AbstractGenerationBundleActivator;
import com.ur.polyscope.platform.api.GenerationService;
import com.ur.polyscope.urcaps.contributions.URCapServicesBinder;
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator extends AbstractGenerationBundleActivator {

	private ServiceRegistration registration;

	@Override
	public void start(BundleContext context) {
		// The base class start runs before the generation is read from it.
		super.start(context);
		final GenerationService.Generation generation = getGeneration();
		registration = context.registerService(ServicesBinder.class, new ServiceBinderImpl(generation), null);

		context.registerService(URCapServicesBinder.class, new URCapServiceBinder(generation), null);

		WriteableModuleSettings moduleSettings = new WriteableModuleSettings("gripper.properties");

		// A missing key reads as false, so the sample grippers are registered only when the
		// settings set dummy.gripper to true.
		if(moduleSettings.properties().getBoolean("dummy.gripper", false)) {
			context.registerService(GripperContribution.class.getName(), new AdvancedGripperContribution(), null);
			context.registerService(GripperContribution.class.getName(), new SimpleGripperContribution(), null);
			context.registerService(MultiGripperContribution.class.getName(), new SimpleMultiGripperContribution(), null);
		}

		new ProxyGripper(context);
		new ProxyMultiGripper(context);
	}

	@Override
	public void stop(BundleContext context) {
		registration.unregister();
	}
}
