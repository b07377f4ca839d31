/*
 * Packs a deferred generatePreambleScript call into an AspectJ AroundClosure, so that
 * MultiGripperContributionAdapterImpl can hand it to UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$GeneratePreambleScriptClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$GeneratePreambleScriptClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The slots are read by position: adapter, script writer, join point. This matches the
        // array built in generatePreambleScript.
        MultiGripperContributionAdapterImpl.generatePreambleScriptBody((MultiGripperContributionAdapterImpl)state[0], (ScriptWriter)state[1], (JoinPoint)state[2]);
        return null;
    }
}
