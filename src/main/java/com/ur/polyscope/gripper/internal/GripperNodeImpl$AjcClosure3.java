package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Run by UncaughtExceptionAspect. It uses the state {impl, joinPoint} captured at construction and
 * runs getConfig_aroundBody2.
 */
public class GripperNodeImpl$AjcClosure3 extends AroundClosure {
    public GripperNodeImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.getConfig_aroundBody2((GripperNodeImpl)params[0], (JoinPoint)params[1]);
    }
}
