/*
 * Dummy multi-gripper driver that exposes three grippers sharing one width capability, each of
 * which the user can switch on or off with an installation checkbox. getGripperList creates the
 * three grippers and stores them in fields. The checkbox listeners registered in
 * configureInstallation then act on those same fields, so the list must be built before any
 * checkbox value changes. No preamble, grip or release script is emitted.
 */
package com.ur.polyscope.gripper.internal.dummy_grippers;

import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperList;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperListBuilder;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;
import com.ur.util.logging.Log;

import java.util.Locale;

/**
 * Dummy multi gripper with three grippers that can each be enabled or disabled in the installation.
 * Grip and release actions are only logged.
 */
public class SimpleMultiGripperContribution implements MultiGripperContribution {


	public SimpleMultiGripperContribution() {
	}

	/**
	 * Each field is assigned in getGripperList and read by its matching checkbox listener, and
	 * stays null until the list has been built.
	 */
	Gripper gripperA;
	Gripper gripperB;
	Gripper gripperC;

	@Override
	public String getTitle(Locale locale) {
		return "Multi Gripper";
	}

	@Override
	public void configureContribution(ContributionConfiguration configuration) {
	}

	@Override
	public void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider) {

		// Declares a width capability in millimetres, with both pairs of limits spanning 0 to 100.
		gripperConfiguration.getGripperCapabilities().registerWidthCapability(0.0, 100.0, 0.0, 100.0, Length.Unit.MM);
	}

	@Override
	public void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration, GripperAPIProvider apiProvider) {
		
		// Each checkbox defaults to true, so all three grippers start out enabled.
		BooleanUserInput boolInpA =
				customConfiguration.registerBooleanInput("hasGripperA", "Has Gripper A", true);
		boolInpA.setValueChangedListener(new ValueChangedListener<Boolean>() {
			@Override
			public void onValueChanged(Boolean bEnable) {
				// Passes the new checkbox state straight to gripper A's enabled flag, and likewise
				// for B and C below.
				gripperA.setEnabled(bEnable);
			}
		});

		customConfiguration.addFiller();

		BooleanUserInput boolInpB =
				customConfiguration.registerBooleanInput("hasGripperB", "Has Gripper B", true);
		boolInpB.setValueChangedListener(new ValueChangedListener<Boolean>() {
			@Override
			public void onValueChanged(Boolean bEnable) {
				gripperB.setEnabled(bEnable);
			}
		});

		customConfiguration.addFiller();

		BooleanUserInput boolInpC =
				customConfiguration.registerBooleanInput("hasGripperC", "Has Gripper C", true);
		boolInpC.setValueChangedListener(new ValueChangedListener<Boolean>() {
			@Override
			public void onValueChanged(Boolean bEnable) {
				gripperC.setEnabled(bEnable);
			}
		});
	}

	@Override
	public GripperList getGripperList(GripperListBuilder gripperList, GripperAPIProvider apiProvider) {

		gripperA = gripperList.createGripper("gripperIdA", "Gripper A");

		gripperB = gripperList.createGripper("gripperIdB", "Gripper B");

		gripperC = gripperList.createGripper("gripperIdC", "Gripper C");

		// buildList is called only after all three grippers have been created, so the returned
		// list holds A, B and C.
		return gripperList.buildList();
	}

	@Override
	public void generatePreambleScript(ScriptWriter writer) {
	}

	@Override
	public void generateGripActionScript(ScriptWriter writer, GripActionParameters parameters) {
		// The parameters are concatenated through their toString and logged at error level, and
		// nothing is written to the script writer.
		Log.error("{GRIP: " + parameters + "}");
	}

	@Override
	public void generateReleaseActionScript(ScriptWriter writer, ReleaseActionParameters parameters) {
		// As with grip, the release parameters are only logged at error level and no script is
		// written.
		Log.error("{RELEASE: " + parameters + "}");
	}

}
