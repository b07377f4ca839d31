/*
 * Packs a deferred configureContribution call into an AspectJ AroundClosure, so that
 * MultiGripperContributionAdapterImpl can hand it to UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$ConfigureContributionClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$ConfigureContributionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The slot order must match the state array built in configureContribution: adapter,
        // configuration, join point. The run arguments are ignored, and the closure returns null
        // because the body is void.
        MultiGripperContributionAdapterImpl.configureContributionBody((MultiGripperContributionAdapterImpl)state[0], (ContributionConfiguration)state[1], (JoinPoint)state[2]);
        return null;
    }
}
