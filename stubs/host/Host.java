// Stand-in for the host (teach-pendant UI): the boot, which starts the bundle in an OSGi framework.
package host;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.gripper.internal.Activator;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.polyscope.urcaps.contributions.URCapServicesBinder;
import com.ur.polyscope.urcaps.nodeservices.URCapClassResolver;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.swing.JComponent;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * Starts an embedded Felix framework and the bundle's {@link Activator} in it, builds one injector
 * from the host's modules and the bundle's binders, and loads the binders. It keeps every
 * installation node, program node and toolbar service registered in the framework (at start and
 * later) under the class the service stands for; each program node service is configured once
 * the injector is loaded.
 */
public class Host {

    private static final String SERVICE_FILTER = "(|(objectClass=" + SwingInstallationNodeService.class.getName()
            + ")(objectClass=" + SwingProgramNodeService.class.getName()
            + ")(objectClass=" + SwingToolbarService.class.getName() + "))";

    private final Framework framework;
    private final Path storage;
    private final BundleContext context;
    private final URCapServiceProviderImpl services = new URCapServiceProviderImpl();
    private final List<SwingProgramNodeService<?, ?>> unconfigured = new ArrayList<SwingProgramNodeService<?, ?>>();
    private final Activator activator = new Activator();
    private Injector injector;

    private Host(Framework framework, Path storage) {
        this.framework = framework;
        this.storage = storage;
        this.context = framework.getBundleContext();
    }

    /** Starts the framework, the bundle and the injector. */
    public static Host start() {
        try {
            Path storage = Files.createTempDirectory("host-framework");
            Map<String, String> configuration = new HashMap<String, String>();
            configuration.put(Constants.FRAMEWORK_STORAGE, storage.toString());
            configuration.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
            Framework framework = new FrameworkFactory().newFramework(configuration);
            framework.start();
            Host host = new Host(framework, storage);
            host.boot();
            return host;
        } catch (IOException | BundleException | InvalidSyntaxException e) {
            throw new IllegalStateException("The host did not start", e);
        }
    }

    private void boot() throws InvalidSyntaxException {
        context.addServiceListener(new ServiceListener() {
            @Override
            public void serviceChanged(ServiceEvent event) {
                Host.this.serviceChanged(event);
            }
        }, SERVICE_FILTER);
        activator.start(context);

        final List<ServicesBinder> servicesBinders = getServices(ServicesBinder.class);
        final List<URCapServicesBinder> urCapServicesBinders = getServices(URCapServicesBinder.class);
        Injector created = Guice.createInjector(new HostModule(), new InstallationModule(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(URCapServiceProviderImpl.class).toInstance(services);
                GuiceBinder binder = new GuiceBinder(binder());
                for (ServicesBinder servicesBinder : servicesBinders) {
                    servicesBinder.bind(binder);
                }
                for (URCapServicesBinder urCapServicesBinder : urCapServicesBinders) {
                    urCapServicesBinder.bind(binder);
                }
            }
        });
        Builder builder = new GuiceBuilder(created);
        for (ServicesBinder servicesBinder : servicesBinders) {
            servicesBinder.load(builder);
        }
        for (URCapServicesBinder urCapServicesBinder : urCapServicesBinders) {
            urCapServicesBinder.load(builder);
        }

        List<SwingProgramNodeService<?, ?>> pending;
        synchronized (this) {
            injector = created;
            pending = new ArrayList<SwingProgramNodeService<?, ?>>(unconfigured);
            unconfigured.clear();
        }
        for (SwingProgramNodeService<?, ?> service : pending) {
            configure(service);
        }
    }

    private <T> List<T> getServices(Class<T> type) throws InvalidSyntaxException {
        List<T> found = new ArrayList<T>();
        for (ServiceReference<T> reference : context.getServiceReferences(type, null)) {
            found.add(context.getService(reference));
        }
        return found;
    }

    private void serviceChanged(ServiceEvent event) {
        ServiceReference<?> reference = event.getServiceReference();
        Object service = context.getService(reference);
        if (event.getType() == ServiceEvent.REGISTERED) {
            services.add(service, reference.getBundle());
            if (service instanceof SwingProgramNodeService) {
                boolean loaded;
                synchronized (this) {
                    loaded = injector != null;
                    if (!loaded) {
                        unconfigured.add((SwingProgramNodeService<?, ?>) service);
                    }
                }
                if (loaded) {
                    configure((SwingProgramNodeService<?, ?>) service);
                }
            }
        } else if (event.getType() == ServiceEvent.UNREGISTERING) {
            services.remove(service);
        }
    }

    private void configure(SwingProgramNodeService<?, ?> service) {
        Class<?> serviceClass = URCapClassResolver.getURCapClass(service);
        ProgramContributionConfiguration configuration = new ProgramContributionConfiguration(serviceClass,
                injector.getInstance(URCapDeviceRegistrationManagerProviderImpl.class));
        services.setProgramNodeConfiguration(serviceClass, configuration);
        service.configureContribution(configuration);
    }

    /** Stops the bundle and the framework and removes the framework's storage. */
    public void stop() {
        activator.stop(context);
        try {
            framework.stop();
            framework.waitForStop(10000);
        } catch (BundleException e) {
            throw new IllegalStateException("The framework did not stop", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try (Stream<Path> paths = Files.walk(storage)) {
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            throw new IllegalStateException("The framework storage was not removed", e);
        }
    }

    public synchronized Injector getInjector() {
        return injector;
    }

    /** The framework's (system bundle's) context, in which the bundle runs. */
    public BundleContext getBundleContext() {
        return context;
    }

    public Map<Class<?>, SwingInstallationNodeService<?, ?>> getInstallationNodeServices() {
        return services.getInstallationNodeServices();
    }

    public Map<Class<?>, SwingProgramNodeService<?, ?>> getProgramNodeServices() {
        return services.getProgramNodeServices();
    }

    public Map<Class<?>, SwingToolbarService> getToolbarServices() {
        return services.getToolbarServices();
    }

    /** The configuration the class's program node service set up. */
    public ProgramContributionConfiguration getProgramNodeConfiguration(Class<?> serviceClass) {
        return services.getProgramNodeConfiguration(serviceClass);
    }

    /** The device manager added as the class (e.g. the gripper manager), or null. */
    public <T> T getDeviceManager(Class<T> managerClass) {
        return getInjector().getInstance(DeviceManagerProviderImpl.class).getManager(managerClass);
    }

    /** A new installation node of the class's installation node service (see {@link InstallationHost}). */
    public InstallationNodeContributionImpl createInstallationNode(Class<?> serviceClass) {
        SwingInstallationNodeService<?, ?> service = services.getInstallationNodeServices().get(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException("No installation node service for " + serviceClass.getName());
        }
        return InstallationHost.createInstallationNode(service);
    }

    /** A new program node of the class's program node service. */
    public URCapProgramNode createProgramNode(Class<?> serviceClass) {
        return getInjector().getInstance(RealProgramNodeProviderImpl.class).get(serviceClass);
    }

    /** The script of the node and everything below it. */
    public String generateScript(ProgramNode node) {
        ScriptWriter writer = new ScriptWriter();
        writer.writeNode(node);
        return writer.generateScript();
    }

    public String getTitle(ProgramNode node) {
        return getInjector().getInstance(ProgramNodePresentation.class).getTitle(node);
    }

    public JComponent createView(ProgramNode node) {
        return getInjector().getInstance(ProgramNodePresentation.class).createView(node);
    }

    /** The program's undo history. */
    public UndoRedoManagerImpl getUndoRedoManager() {
        return getInjector().getInstance(UndoRedoManagerImpl.class);
    }

    /** The XML of the node and everything below it. */
    public String saveProgram(ProgramNode node) {
        return getInjector().getInstance(ProgramPersistence.class).save(node);
    }

    /** The node saved in the XML, with everything below it. */
    public ProgramNode loadProgram(String xml) {
        return getInjector().getInstance(ProgramPersistence.class).load(xml);
    }
}
