// Stand-in for the host (teach-pendant UI): API base of the device registration managers.
package com.ur.urcap.api.domain.device;

/**
 * Base of the managers a program node service registers itself as a device with.
 */
public interface DeviceRegistrationManager {
}
