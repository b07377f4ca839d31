/*
 * Creates gripper program nodes for a device. It first rejects devices that cannot be resolved. It
 * then asks the gripper service provider for the node logic class tied to that device and has the
 * program node factory build a node from it, cast to the gripper node type.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.valueobjects.validation.NotNull;
import com.ur.urcap.api.domain.device.UnresolvedDeviceException;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNodeFactory;

import javax.inject.Inject;

/**
 * Implementation of the API's device node factory for gripper nodes
 */
public class GripperNodeFactoryImpl implements GripperNodeFactory {

    @Inject
    public GripperNodeFactoryImpl(
        GripperServiceProvider gripperServiceProvider,
        URCapProgramNodeFactory urCapProgramNodeFactory) {
        this.gripperServiceProvider = gripperServiceProvider;
        this.urCapProgramNodeFactory = urCapProgramNodeFactory;
    }

    @Override
    public GripperNode createGripperNode(@NotNull GripperDevice gripperDevice) {
        // Checked before the service lookup, so an unresolvable device fails with
        // UnresolvedDeviceException and never reaches the lookup; the message embeds the device's
        // toString.
        if (!gripperDevice.isResolvable()) {
            throw new UnresolvedDeviceException("Gripper "+gripperDevice.toString()+" not resolved.");
        }

        Class gripperNodeLogicServiceClass = gripperServiceProvider.getServiceClass(gripperDevice);

        // The cast assumes the created node implements GripperNode; otherwise a ClassCastException
        // is thrown at runtime.
        return (GripperNode) urCapProgramNodeFactory.createProgramNode(gripperNodeLogicServiceClass);
    }

    /**
     * Both fields are set only by the injected constructor.
     */
    private URCapProgramNodeFactory urCapProgramNodeFactory;
    private GripperServiceProvider gripperServiceProvider;
}
