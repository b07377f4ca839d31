/*
 * Packs a deferred configureGripper call into an AspectJ AroundClosure, so that
 * MultiGripperContributionAdapterImpl can hand it to UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$ConfigureGripperClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$ConfigureGripperClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The slots are cast by position in the order configureGripper fills them: adapter,
        // gripper configuration, API provider, join point. Reordering either side causes a
        // ClassCastException.
        MultiGripperContributionAdapterImpl.configureGripperBody((MultiGripperContributionAdapterImpl)state[0], (GripperConfiguration)state[1], (GripperAPIProvider)state[2], (JoinPoint)state[3]);
        return null;
    }
}
