/*
 * Binds the URCap-facing gripper API types, and the service provider, node provider and config
 * providers, to the implementations in this package, and requests static binding for the device
 * parser and the three proxy services. load first fetches GripperManager from the builder, then
 * gets the device registration manager provider and registers a GripperManagerExtension with it.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.polyscope.gripper.internal.gripper.installation.ProxyGripperInstallationNodeService;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyGripperProgramNodeService;
import com.ur.polyscope.gripper.internal.gripper.toolbar.ProxyGripperToolbarService;
import com.ur.polyscope.platform.api.GenerationService;
import com.ur.polyscope.urcaps.contributions.URCapServicesBinder;
import com.ur.polyscope.urcaps.device.URCapDeviceRegistrationManagerProvider;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNodeFactory;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder;

public class URCapServiceBinder implements URCapServicesBinder {

    public URCapServiceBinder(GenerationService.Generation generation) {
        //The generation is not used
    }

    @Override
    public void bind(Binder binder) {
        binder.bindClass(GripperManager.class, GripperManagerImpl.class);
        binder.bindClass(GripperNodeFactory.class, GripperNodeFactoryImpl.class);
        // GripperServiceProviderImpl is annotated @Singleton, so with a binder that honours that
        // annotation a single device registry is shared by all its users.
        binder.bindClass(GripperServiceProvider.class, GripperServiceProviderImpl.class);
        binder.bindClass(GripperProgramNodeProvider.class, GripperProgramNodeProviderImpl.class);
        binder.bindClass(GripperNodeConfigBuilders.class, GripperNodeConfigBuildersImpl.class);
        binder.bindClass(GripActionConfigBuilder.class, GripActionConfigBuilderImpl.class);
        // Each build of this builder returns a new ReleaseActionConfigImpl.
        binder.bindClass(ReleaseActionConfigBuilder.class, ReleaseActionConfigBuilderImpl.class);
        // Each get on this provider returns a new UndefinedActionConfig.
        binder.bindClass(UndefinedGripperConfigProvider.class, UndefinedGripperConfigProviderImpl.class);
        binder.requestStaticBinding(GripperDeviceParser.class);
        binder.requestStaticBinding(ProxyGripperProgramNodeService.class);
        binder.requestStaticBinding(ProxyGripperToolbarService.class);
        binder.requestStaticBinding(ProxyGripperInstallationNodeService.class);
    }

    @Override
    public void load(Builder builder) {
        //Ensure that it is created
        builder.get(GripperManager.class);
        URCapDeviceRegistrationManagerProvider deviceProvider = builder.get(URCapDeviceRegistrationManagerProvider.class);
        // The extension instance also comes from the builder, and registering it connects gripper
        // handling to the device registration manager.
        deviceProvider.registerExtension(builder.get(GripperManagerExtension.class));
    }
}
