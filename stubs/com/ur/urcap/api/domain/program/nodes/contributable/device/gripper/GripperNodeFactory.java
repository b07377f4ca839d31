// Stand-in for the host (teach-pendant UI): API factory of gripper program nodes.
package com.ur.urcap.api.domain.program.nodes.contributable.device.gripper;

import com.ur.urcap.api.domain.device.UnresolvedDeviceException;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;

/**
 * Creates the program node of a gripper device.
 */
public interface GripperNodeFactory {

    /**
     * @throws UnresolvedDeviceException if the device's plug-in is not installed
     */
    GripperNode createGripperNode(GripperDevice gripperDevice);
}
