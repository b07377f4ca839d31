/*
 * AspectJ closure for the innermost setConfig layer. Its run ignores its own argument array, takes
 * the instance, config and join point from the state array given at construction, and calls
 * setConfig_aroundBody10, which does the actual work.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperNodeImpl$AjcClosure11 extends AroundClosure {
    public GripperNodeImpl$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.setConfig_aroundBody10((GripperNodeImpl)params[0], (GripperNodeConfig)params[1], (JoinPoint)params[2]);
    }
}
