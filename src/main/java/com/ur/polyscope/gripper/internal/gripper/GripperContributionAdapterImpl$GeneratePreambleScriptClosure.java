/*
 * Wraps generatePreambleScript for the aspect's around advice. run takes the adapter, script
 * writer and join point from the captured state and calls generatePreambleScriptBody.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$GeneratePreambleScriptClosure extends AroundClosure {
	public GripperContributionAdapterImpl$GeneratePreambleScriptClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;

		GripperContributionAdapterImpl
				.generatePreambleScriptBody(((GripperContributionAdapterImpl)state[0]), ((ScriptWriter)state[1]), ((JoinPoint)state[2]));
		return null;
	}
}
