/*
 * Carries the arguments of GripperContributionAdapterImpl.configureContribution into the aspect's
 * around advice. When the advice proceeds, run unpacks them and calls configureContributionBody,
 * which hands the configuration to the wrapped contribution.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$ConfigureContributionClosure extends AroundClosure {
	public GripperContributionAdapterImpl$ConfigureContributionClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;

		GripperContributionAdapterImpl
				.configureContributionBody(((GripperContributionAdapterImpl)state[0]), ((ContributionConfiguration)state[1]), ((JoinPoint)state[2]));
		return null;
	}
}
