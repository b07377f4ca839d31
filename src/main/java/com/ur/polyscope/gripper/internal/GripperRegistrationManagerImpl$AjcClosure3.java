/*
 * Holds the state for one advice layer around registerAsGripper, and the around advice calls run
 * to continue into the next layer's body.
 */
package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Run by NotNullArgumentAspect. It continues to registerAsGripper_aroundBody2, which adds the
 * UncaughtExceptionAspect layer.
 */
public class GripperRegistrationManagerImpl$AjcClosure3 extends AroundClosure {
    public GripperRegistrationManagerImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args passed to run are ignored; the values come from the state captured at
        // construction, in the fixed order manager, node class, join point.
        Object[] params = this.state;
        return GripperRegistrationManagerImpl.registerAsGripper_aroundBody2((GripperRegistrationManagerImpl)params[0], (Class)params[1], (JoinPoint)params[2]);
    }
}
