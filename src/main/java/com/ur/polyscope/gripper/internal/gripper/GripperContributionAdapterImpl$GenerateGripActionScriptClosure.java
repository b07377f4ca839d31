/*
 * Lets the aspect's around advice proceed into generateGripActionScriptBody. The script writer and
 * grip parameters are kept in the closure state, not passed through run's argument array.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$GenerateGripActionScriptClosure extends AroundClosure {
	public GripperContributionAdapterImpl$GenerateGripActionScriptClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;

		// Indices match generateGripActionScript's array: adapter, writer, parameters, join point.
		GripperContributionAdapterImpl
				.generateGripActionScriptBody(((GripperContributionAdapterImpl)state[0]), ((ScriptWriter)state[1]), ((GripActionParameters)state[2]), ((JoinPoint)state[3]));
		return null;
	}
}
