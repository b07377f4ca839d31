/*
 * AspectJ closure for createReleaseActionConfigBuilder. Its run ignores its argument and takes the
 * instance and join point from the stored state to call
 * createReleaseActionConfigBuilder_aroundBody6.
 */
package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperNodeImpl$AjcClosure7 extends AroundClosure {
    public GripperNodeImpl$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.createReleaseActionConfigBuilder_aroundBody6((GripperNodeImpl)params[0], (JoinPoint)params[1]);
    }
}
