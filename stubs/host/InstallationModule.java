// Stand-in for the host (teach-pendant UI): the installation, robot and payload bindings.
package host;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.google.inject.name.Names;
import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.PersistComponent;
import com.ur.polyscope.application.ViewComponent;
import com.ur.polyscope.controller.ControllerService;
import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.polyscope.tcp.urcap.TcpConfigurationFactory;

/**
 * Binds the host's robot (initialization, controller), the TCP configuration factory and the
 * optional payload (a new one, and a new editor view, for each request).
 */
public class InstallationModule extends AbstractModule {

    public static final String OPTIONAL_PAYLOAD = "optional-payload";

    @Override
    protected void configure() {
        bind(RobotInitializationService.class).to(RobotInitializationServiceImpl.class);
        bind(RobotInitializationServiceImpl.class).in(Singleton.class);
        bind(ControllerService.class).to(PrintingController.class);
        bind(PrintingController.class).in(Singleton.class);
        bind(TcpConfigurationFactory.class).to(TcpConfigurationFactoryImpl.class);
        bind(TcpConfigurationFactoryImpl.class).in(Singleton.class);
        bind(PersistComponent.class).annotatedWith(Names.named(OPTIONAL_PAYLOAD)).to(OptionalPayload.class);
        bind(DomainComponent.class).annotatedWith(Names.named(OPTIONAL_PAYLOAD)).to(OptionalPayload.class);
        bind(ViewComponent.class).annotatedWith(Names.named(OPTIONAL_PAYLOAD)).to(OptionalPayloadView.class);
    }
}
