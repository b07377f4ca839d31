/*
 * AspectJ closure for createGripActionConfigBuilder. Its run ignores its argument and takes the
 * instance and join point from the stored state to call createGripActionConfigBuilder_aroundBody4.
 */
package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperNodeImpl$AjcClosure5 extends AroundClosure {
    public GripperNodeImpl$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.createGripActionConfigBuilder_aroundBody4((GripperNodeImpl)params[0], (JoinPoint)params[1]);
    }
}
