// Stand-in for the host (teach-pendant UI): the configuration a program node service sets up.
package host;

import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.configuration.debugging.ProgramDebuggingSupport;
import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

/**
 * Handed to a program node service's configureContribution: whether its nodes may hold children,
 * its debugging flags, and the device registration managers for the service's class.
 */
public class ProgramContributionConfiguration implements ContributionConfiguration, ProgramDebuggingSupport {

    private final Class<?> serviceClass;
    private final URCapDeviceRegistrationManagerProviderImpl deviceRegistration;
    private boolean childrenAllowed = true;
    private boolean allowBreakpointOnChildNodesInSubtree;
    private boolean allowStartFromChildNodesInSubtree;

    public ProgramContributionConfiguration(Class<?> serviceClass,
            URCapDeviceRegistrationManagerProviderImpl deviceRegistration) {
        this.serviceClass = serviceClass;
        this.deviceRegistration = deviceRegistration;
    }

    @Override
    public <T extends DeviceRegistrationManager> T getDeviceRegistrationManager(Class<T> managerClass) {
        return deviceRegistration.getDeviceRegistrationManager(managerClass, serviceClass);
    }

    @Override
    public void setChildrenAllowed(boolean childrenAllowed) {
        this.childrenAllowed = childrenAllowed;
    }

    public boolean isChildrenAllowed() {
        return childrenAllowed;
    }

    @Override
    public ProgramDebuggingSupport getProgramDebuggingSupport() {
        return this;
    }

    @Override
    public void setAllowBreakpointOnChildNodesInSubtree(boolean allow) {
        this.allowBreakpointOnChildNodesInSubtree = allow;
    }

    public boolean isAllowBreakpointOnChildNodesInSubtree() {
        return allowBreakpointOnChildNodesInSubtree;
    }

    @Override
    public void setAllowStartFromChildNodesInSubtree(boolean allow) {
        this.allowStartFromChildNodesInSubtree = allow;
    }

    public boolean isAllowStartFromChildNodesInSubtree() {
        return allowStartFromChildNodesInSubtree;
    }
}
