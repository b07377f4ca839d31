// Stand-in for the host (teach-pendant UI): makes device registration managers per driver.
package com.ur.polyscope.urcaps.device;

import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

/**
 * Gives the registration manager through which the driver service of the given class registers
 * its devices.
 */
public interface DeviceRegistrationManagerProvider {

    DeviceRegistrationManager get(Class<?> deviceDriverServiceClass);
}
