// Stand-in for the host (teach-pendant UI): the registry of device managers.
package com.ur.polyscope.urcaps.device;

/**
 * Keeps the device managers (e.g. the gripper manager) under the class they are offered as.
 */
public interface DeviceManagerProvider {

    <T> void addAs(T manager, Class<T> managerClass);
}
