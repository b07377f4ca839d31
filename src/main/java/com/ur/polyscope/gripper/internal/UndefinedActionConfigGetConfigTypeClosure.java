/*
 * Closure that the aspect runs to compute UndefinedActionConfig's config type from the config and
 * join point stored at construction.
 */
package com.ur.polyscope.gripper.internal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UndefinedActionConfigGetConfigTypeClosure extends AroundClosure {
    public UndefinedActionConfigGetConfigTypeClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objectsArray) {
        // The run argument is unused; the casts need the config at index 0 and the join point at
        // index 1.
        Object[] objects = super.state;
        return UndefinedActionConfig.getConfigTypeBody((UndefinedActionConfig) objects[0], (JoinPoint) objects[1]);
    }
}
