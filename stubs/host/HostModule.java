// Stand-in for the host (teach-pendant UI): the bindings of the host's program and URCap parts.
package host;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;
import com.ur.lang.resources.LocaleProvider;
import com.ur.polyscope.program.PlaceholderOperationService;
import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;
import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.program.commandview.ResolveView;
import com.ur.polyscope.program.nodes.RealProgramNodeProvider;
import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeRemovalRule;
import com.ur.polyscope.program.persist.ProgramComponentConversionStrategy;
import com.ur.polyscope.urcaps.device.DeviceManagerProvider;
import com.ur.polyscope.urcaps.device.URCapDeviceRegistrationManagerProvider;
import com.ur.polyscope.urcaps.device.URCapServiceProvider;
import com.ur.urcap.api.domain.system.localization.Localization;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

/**
 * Binds the host types the bundles inject: localization, the program tree's services, device
 * registration and the URCap node factory. The shared ones are singletons (their classes say so).
 * The extension points the host reads are declared here, so they exist even when no bundle adds
 * to them. {@link URCapServiceProviderImpl} is bound by {@link Host} to the instance that keeps
 * the registered services.
 */
public class HostModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(Localization.class).to(LocalizationImpl.class);
        bind(LocaleProvider.class).to(LocalizationImpl.class);
        bind(ProgramTreeRenderingTriggerer.class).to(ProgramTreeRenderingTriggererImpl.class);
        bind(PlaceholderOperationService.class).to(PlaceholderOperationServiceImpl.class);
        bind(UndoRedoManager.class).to(UndoRedoManagerImpl.class);
        bind(DeviceManagerProvider.class).to(DeviceManagerProviderImpl.class);
        bind(URCapDeviceRegistrationManagerProvider.class).to(URCapDeviceRegistrationManagerProviderImpl.class);
        bind(URCapServiceProvider.class).to(URCapServiceProviderImpl.class);
        bind(URCapProgramNodeFactory.class).to(URCapProgramNodeFactoryImpl.class);
        bind(RealProgramNodeProvider.class).to(RealProgramNodeProviderImpl.class);

        Multibinder.newSetBinder(binder(), ProgramNodeInsertionRule.class);
        Multibinder.newSetBinder(binder(), ProgramNodeRemovalRule.class);
        Multibinder.newSetBinder(binder(), ProgramTreeNodeRenderer.class);
        Multibinder.newSetBinder(binder(), ResolveView.class);
        Multibinder.newSetBinder(binder(), ProgramComponentConversionStrategy.class);
    }
}
