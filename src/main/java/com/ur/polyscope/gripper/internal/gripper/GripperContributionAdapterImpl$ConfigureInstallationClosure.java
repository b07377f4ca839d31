/*
 * Holds the arguments of the four-argument configureInstallation for the aspect's around advice.
 * run casts them back and proceeds into configureInstallationBody, which forwards them to the
 * wrapped contribution.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$ConfigureInstallationClosure extends AroundClosure {
	public GripperContributionAdapterImpl$ConfigureInstallationClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;

		// Six slots, in the order configureInstallation stores them. If either side is reordered,
		// these casts fail with ClassCastException.
		GripperContributionAdapterImpl
				.configureInstallationBody(((GripperContributionAdapterImpl)state[0]), ((CustomUserInputConfiguration)state[1]), ((SystemConfiguration)state[2]), ((TCPConfiguration)state[3]), ((GripperAPIProvider)state[4]), ((JoinPoint)state[5]));
		return null;
	}
}
