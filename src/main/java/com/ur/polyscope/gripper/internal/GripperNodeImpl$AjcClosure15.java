/*
 * AspectJ closure that the public setConfig hands to NotNullArgumentAspect. Its run ignores its
 * argument array, takes the instance, config and join point from the stored state, and continues
 * to setConfig_aroundBody14.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperNodeImpl$AjcClosure15 extends AroundClosure {
    public GripperNodeImpl$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.setConfig_aroundBody14((GripperNodeImpl)params[0], (GripperNodeConfig)params[1], (JoinPoint)params[2]);
    }
}
