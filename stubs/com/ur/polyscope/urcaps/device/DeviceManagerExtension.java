// Stand-in for the host (teach-pendant UI): adds one kind of device to the device registration.
package com.ur.polyscope.urcaps.device;

import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

/**
 * Registered with {@link URCapDeviceRegistrationManagerProvider}: offers the registration managers
 * of one device kind, under the manager class drivers ask for.
 */
public interface DeviceManagerExtension {

    DeviceRegistrationManagerProvider getManagerProvider();

    Class<? extends DeviceRegistrationManager> getManagerClass();
}
