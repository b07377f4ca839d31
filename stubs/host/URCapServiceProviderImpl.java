// Stand-in for the host (teach-pendant UI): keeps the services URCaps registered, per class.
package host;

import com.ur.polyscope.urcaps.contributions.URCapInformation;
import com.ur.polyscope.urcaps.device.URCapServiceProvider;
import com.ur.polyscope.urcaps.nodeservices.URCapClassResolver;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.urcap.api.domain.URCapInfo;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

/**
 * The installation node, program node and toolbar services registered in the framework, each kept
 * under the class {@link URCapClassResolver} resolves it to, with the bundle that registered it,
 * and the configuration each program node service set up.
 */
public class URCapServiceProviderImpl implements URCapServiceProvider {

    private final Map<Class<?>, SwingInstallationNodeService<?, ?>> installationNodeServices =
            new LinkedHashMap<Class<?>, SwingInstallationNodeService<?, ?>>();
    private final Map<Class<?>, SwingProgramNodeService<?, ?>> programNodeServices =
            new LinkedHashMap<Class<?>, SwingProgramNodeService<?, ?>>();
    private final Map<Class<?>, SwingToolbarService> toolbarServices = new LinkedHashMap<Class<?>, SwingToolbarService>();
    private final Map<Class<?>, Bundle> bundles = new HashMap<Class<?>, Bundle>();
    private final Map<Class<?>, ProgramContributionConfiguration> programNodeConfigurations =
            new HashMap<Class<?>, ProgramContributionConfiguration>();

    /** Keeps the service (of one of the three kinds) registered by the bundle. */
    public synchronized void add(Object service, Bundle bundle) {
        Class<?> serviceClass = URCapClassResolver.getURCapClass(service);
        if (service instanceof SwingInstallationNodeService) {
            installationNodeServices.put(serviceClass, (SwingInstallationNodeService<?, ?>) service);
        }
        if (service instanceof SwingProgramNodeService) {
            programNodeServices.put(serviceClass, (SwingProgramNodeService<?, ?>) service);
        }
        if (service instanceof SwingToolbarService) {
            toolbarServices.put(serviceClass, (SwingToolbarService) service);
        }
        bundles.put(serviceClass, bundle);
    }

    /** Forgets the service once it is unregistered. */
    public synchronized void remove(Object service) {
        Class<?> serviceClass = URCapClassResolver.getURCapClass(service);
        installationNodeServices.remove(serviceClass, service);
        programNodeServices.remove(serviceClass, service);
        toolbarServices.remove(serviceClass, service);
    }

    /**
     * Made from the headers of the bundle that registered the class's services: its name, symbolic
     * name and vendor.
     */
    @Override
    public synchronized URCapInfo getURCapInfo(Class<?> serviceClass) {
        Bundle bundle = bundles.get(serviceClass);
        if (bundle == null) {
            throw new IllegalArgumentException("No URCap registered services for " + serviceClass.getName());
        }
        Dictionary<String, String> headers = bundle.getHeaders();
        Map<String, String> information = new HashMap<String, String>();
        String name = headers.get(Constants.BUNDLE_NAME);
        information.put(URCapInformation.NAME, name != null ? name : bundle.getSymbolicName());
        information.put(URCapInformation.SYMBOLIC_NAME, bundle.getSymbolicName());
        information.put(URCapInformation.VENDOR, headers.get(Constants.BUNDLE_VENDOR));
        return new URCapInformation(information);
    }

    @Override
    public synchronized URCapProgramNodeService getProgramNodeService(Class<?> serviceClass) {
        return programNodeServices.get(serviceClass);
    }

    public synchronized void setProgramNodeConfiguration(Class<?> serviceClass,
            ProgramContributionConfiguration configuration) {
        programNodeConfigurations.put(serviceClass, configuration);
    }

    /** The configuration the class's program node service set up, or null before it was asked. */
    public synchronized ProgramContributionConfiguration getProgramNodeConfiguration(Class<?> serviceClass) {
        return programNodeConfigurations.get(serviceClass);
    }

    /** The class whose program node service is kept under that class name, or null. */
    public synchronized Class<?> getProgramNodeServiceClass(String className) {
        for (Class<?> serviceClass : programNodeServices.keySet()) {
            if (serviceClass.getName().equals(className)) {
                return serviceClass;
            }
        }
        return null;
    }

    public synchronized Map<Class<?>, SwingInstallationNodeService<?, ?>> getInstallationNodeServices() {
        return new LinkedHashMap<Class<?>, SwingInstallationNodeService<?, ?>>(installationNodeServices);
    }

    public synchronized Map<Class<?>, SwingProgramNodeService<?, ?>> getProgramNodeServices() {
        return new LinkedHashMap<Class<?>, SwingProgramNodeService<?, ?>>(programNodeServices);
    }

    public synchronized Map<Class<?>, SwingToolbarService> getToolbarServices() {
        return new LinkedHashMap<Class<?>, SwingToolbarService>(toolbarServices);
    }
}
