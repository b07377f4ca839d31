/*
 * Packs a deferred generateGripActionScript call into an AspectJ AroundClosure, so that
 * MultiGripperContributionAdapterImpl can hand it to UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$GenerateGripActionScriptClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$GenerateGripActionScriptClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The slots are read by position: adapter, script writer, grip parameters, join point.
        // This is the same order generateGripActionScript uses to build the state.
        MultiGripperContributionAdapterImpl.generateGripActionScriptBody((MultiGripperContributionAdapterImpl)state[0], (ScriptWriter)state[1], (GripActionParameters)state[2], (JoinPoint)state[3]);
        return null;
    }
}
