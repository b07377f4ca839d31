/*
 * Closure through which the aspect's around advice reaches generateReleaseActionScriptBody. The
 * adapter, script writer, release parameters and join point are kept as state in that order.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$GenerateReleaseActionScriptClosure extends AroundClosure {
	public GripperContributionAdapterImpl$GenerateReleaseActionScriptClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;

		// run ignores its own args and reads the captured state, so the values are the ones
		// generateReleaseActionScript passed in.
		GripperContributionAdapterImpl
				.generateReleaseActionScriptBody(((GripperContributionAdapterImpl)state[0]), ((ScriptWriter)state[1]), ((ReleaseActionParameters)state[2]), ((JoinPoint)state[3]));
		return null;
	}
}
