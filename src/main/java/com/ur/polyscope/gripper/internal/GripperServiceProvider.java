/*
 * Maps between gripper devices and their program node service classes, accepts new program node
 * services, and lists known devices; getDevice looks up by class, or by class name plus device id.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;

import java.util.List;

public interface GripperServiceProvider
{
    Class getServiceClass(GripperDevice gripperDevice);
    void add(URCapProgramNodeService service);
    List<GripperDevice> getGrippers();
    GripperDevice getDevice(Class serviceClass);
    GripperDevice getDevice(String serviceClassName, String deviceId);
}
