/*
 * Creates a gripper node for a service class on request. get looks up the gripper device for that
 * class and returns a new GripperNodeImpl that shares the injected real-node provider and config
 * builders.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.program.nodes.RealProgramNodeProvider;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;

import javax.inject.Inject;

public class GripperProgramNodeProviderImpl implements GripperProgramNodeProvider
{
    private final RealProgramNodeProvider realProgramNodeProvider;
    private GripperServiceProvider gripperServiceProvider;
    private GripperNodeConfigBuilders gripperNodeConfigBuilders;

    @Inject
    public GripperProgramNodeProviderImpl(
            RealProgramNodeProvider realProgramNodeProvider,
            GripperServiceProvider gripperServiceProvider,
            GripperNodeConfigBuilders gripperNodeConfigBuilders)
    {
        this.realProgramNodeProvider = realProgramNodeProvider;
        this.gripperServiceProvider = gripperServiceProvider;
        this.gripperNodeConfigBuilders = gripperNodeConfigBuilders;
    }

    @Override
    public GripperNode get(Class serviceClass)
    {
        GripperDevice gripperDevice = gripperServiceProvider.getDevice(serviceClass);
        // Returns a new node on every call, so two callers never share config state; the real node
        // inside is made only when createRealNode runs.
        return new GripperNodeImpl(serviceClass, realProgramNodeProvider, gripperNodeConfigBuilders, gripperDevice);
    }
}
