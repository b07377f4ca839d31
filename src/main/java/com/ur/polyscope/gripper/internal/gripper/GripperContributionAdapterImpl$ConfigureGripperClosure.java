/*
 * Captures the adapter, gripper configuration, API provider and join point so that the aspect's
 * around advice can proceed into configureGripperBody through run.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$ConfigureGripperClosure extends AroundClosure {
	public GripperContributionAdapterImpl$ConfigureGripperClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;

		// The state indices follow the array built in configureGripper: adapter, configuration,
		// provider, then join point.
		GripperContributionAdapterImpl
				.configureGripperBody(((GripperContributionAdapterImpl)state[0]), ((GripperConfiguration)state[1]), ((GripperAPIProvider)state[2]), ((JoinPoint)state[3]));
		return null;
	}
}
