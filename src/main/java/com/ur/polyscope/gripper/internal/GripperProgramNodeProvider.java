package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.program.nodes.URCapProgramNodeProvider;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;

/**
 * Node provider registered for each gripper service class; the nodes it creates are gripper node
 * proxies.
 */
public interface GripperProgramNodeProvider extends URCapProgramNodeProvider
{
    @Override
    GripperNode get(Class serviceClass);
}
