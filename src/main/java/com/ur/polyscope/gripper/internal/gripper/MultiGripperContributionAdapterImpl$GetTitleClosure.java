/*
 * Packs a deferred getTitle call into an AspectJ AroundClosure, so that the title lookup runs
 * under UncaughtExceptionAspect.
 */
package com.ur.polyscope.gripper.internal.gripper;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$GetTitleClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$GetTitleClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Unlike the void closures, this one returns the body's String as the closure result, and
        // getTitle casts that result back to String.
        return MultiGripperContributionAdapterImpl.getTitleBody((MultiGripperContributionAdapterImpl)state[0], (Locale)state[1], (JoinPoint)state[2]);
    }
}
