/*
 * A minimal GripperContribution that reports the title "Simple Gripper" for every locale. It
 * leaves the contribution, gripper and installation configuration untouched and writes no
 * preamble. Its grip and release callbacks write nothing to the ScriptWriter and only log their
 * parameters at error level, so programs using it emit no gripper commands.
 */
package com.ur.polyscope.gripper.internal.dummy_grippers;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.util.logging.Log;

import java.util.Locale;

public class SimpleGripperContribution implements GripperContribution {

	@Override
	public String getTitle(Locale locale) {
		return "Simple Gripper";
	}

	/**
	 * Nothing is set here, so a proxy configuring this contribution keeps its configuration in the
	 * initial state and records no exception.
	 */
	@Override
	public void configureContribution(ContributionConfiguration configuration) {
	}

	@Override
	public void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider) {	
	}

	@Override
	public void configureInstallation(CustomUserInputConfiguration customConfiguration,
			SystemConfiguration systemConfiguration, TCPConfiguration tcpConfiguration,
			GripperAPIProvider apiProvider) {
	}

	@Override
	public void generatePreambleScript(ScriptWriter scriptWriter) {
	}

	@Override
	public void generateGripActionScript(ScriptWriter scriptWriter,
			GripActionParameters parameters) {
		// String concatenation turns a null parameters object into the text "null" instead of
		// throwing.
		Log.error(parameters + "");
	}

	@Override
	public void generateReleaseActionScript(ScriptWriter scriptWriter,
			ReleaseActionParameters parameters) {
		// The release parameters are logged the same way, and no script is written.
		Log.error(parameters + "");
	}

}
