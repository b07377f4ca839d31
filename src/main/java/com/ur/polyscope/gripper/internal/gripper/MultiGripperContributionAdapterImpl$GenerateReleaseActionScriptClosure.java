/*
 * Packs a deferred generateReleaseActionScript call into an AspectJ AroundClosure, so that
 * MultiGripperContributionAdapterImpl can hand it to UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$GenerateReleaseActionScriptClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$GenerateReleaseActionScriptClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The slots are read by position: adapter, script writer, release parameters, join point.
        // This is the same order generateReleaseActionScript uses to build the state.
        MultiGripperContributionAdapterImpl.generateReleaseActionScriptBody((MultiGripperContributionAdapterImpl)state[0], (ScriptWriter)state[1], (ReleaseActionParameters)state[2], (JoinPoint)state[3]);
        return null;
    }
}
