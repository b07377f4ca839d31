// Stand-in for the host (teach-pendant UI): the registry of device manager extensions.
package com.ur.polyscope.urcaps.device;

/**
 * Keeps the device manager extensions; a program node service asking its configuration for a
 * device registration manager is answered by the extension registered for that manager class.
 */
public interface URCapDeviceRegistrationManagerProvider {

    void registerExtension(DeviceManagerExtension extension);
}
