// Stand-in for the host (teach-pendant UI): API configuration of a program node service.
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.contribution.program.configuration.debugging.ProgramDebuggingSupport;
import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

/**
 * Set up by a program node service in configureContribution.
 */
public interface ContributionConfiguration {

    /**
     * The device registration manager of the given kind for this service, or null when the host
     * offers none.
     */
    <T extends DeviceRegistrationManager> T getDeviceRegistrationManager(Class<T> managerClass);

    void setChildrenAllowed(boolean childrenAllowed);

    ProgramDebuggingSupport getProgramDebuggingSupport();
}
