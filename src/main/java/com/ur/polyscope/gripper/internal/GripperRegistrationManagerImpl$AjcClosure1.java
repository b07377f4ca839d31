package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Innermost registerAsGripper layer, run by UncaughtExceptionAspect. It unpacks the state
 * {impl, gripperProgramNodeClass, joinPoint} and runs registerAsGripper_aroundBody0.
 */
public class GripperRegistrationManagerImpl$AjcClosure1 extends AroundClosure {
    public GripperRegistrationManagerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperRegistrationManagerImpl.registerAsGripper_aroundBody0((GripperRegistrationManagerImpl)params[0], (Class)params[1], (JoinPoint)params[2]);
    }
}
