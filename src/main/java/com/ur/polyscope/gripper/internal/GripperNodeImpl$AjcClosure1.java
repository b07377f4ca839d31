package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Run by ProgramUndoRedoAspect. It uses the state {impl, joinPoint} captured at construction and
 * runs createRealNode_aroundBody0.
 */
public class GripperNodeImpl$AjcClosure1 extends AroundClosure {
    public GripperNodeImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] params = this.state;
        return GripperNodeImpl.createRealNode_aroundBody0((GripperNodeImpl)params[0], (JoinPoint)params[1]);
    }
}
