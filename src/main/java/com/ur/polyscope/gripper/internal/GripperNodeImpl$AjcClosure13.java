/*
 * AspectJ closure that setConfig_aroundBody14 hands to ProgramUndoRedoAspect. Its run ignores its
 * argument array, takes the instance, config and join point from the stored state, and continues
 * to setConfig_aroundBody12.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperNodeImpl$AjcClosure13 extends AroundClosure {
    public GripperNodeImpl$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.setConfig_aroundBody12((GripperNodeImpl)params[0], (GripperNodeConfig)params[1], (JoinPoint)params[2]);
    }
}
