/*
 * Implements a gripper driver that the host drives in phases. configureGripper registers the value
 * ranges and two detection expressions. configureInstallation registers a checkbox whose listener
 * updates detectOnInputOne. generatePreambleScript then turns that field into a script variable
 * and defines the grip and release functions, which each action script calls. The detection
 * expressions read that variable, so they only work in a program whose preamble was written with
 * the current checkbox value.
 */
package com.ur.polyscope.gripper.internal.dummy_grippers;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperCapabilities;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperFeedbackCapabilities;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;

import java.util.Locale;

/**
 * Sample contribution using every feature: all four capabilities, grip and release detection on a
 * tool input, a custom installation input choosing that input, and a TCP. Each action writes one
 * script line calling a function of its preamble with the action's parameters.
 */
public class AdvancedGripperContribution implements GripperContribution {

	/**
	 * The preamble assigns this one name and both detection expressions read it.
	 */
	private static final String DETECTION_INPUT_VARIABLE = "advanced_gripper_detection_input";

	/**
	 * Set by the installation's checkbox; the preamble writes it into the detection input variable.
	 */
	private boolean detectOnInputOne = false;

	/**
	 * The locale is ignored, so the title is the same in every language.
	 */
	@Override
	public String getTitle(Locale locale) {
		return "Advanced Gripper";
	}

	/**
	 * Nothing is set here, so the logo stays null and the default logo is shown.
	 */
	@Override
	public void configureContribution(ContributionConfiguration configuration) {
	}

	@Override
	public void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider) {
		GripperCapabilities capabilities = gripperConfiguration.getGripperCapabilities();
		// This is a range of 0 to 85 mm, with 10 mm as the grip default and 85 mm as the release
		// default; speed below follows the same min, max, grip, release pattern.
		capabilities.registerWidthCapability(0.0, 85.0, 10.0, 85.0, Length.Unit.MM);
		capabilities.registerGrippingForceCapability(20.0, 235.0, 100.0, Force.Unit.N);
		capabilities.registerSpeedCapability(20.0, 150.0, 100.0, 150.0, Speed.Unit.MM_S);
		capabilities.registerGrippingVacuumCapability(0.0, 90.0, 60.0, Pressure.Unit.KPA);

		// A grip is detected while the chosen tool input is high, a release while it is low.
		GripperFeedbackCapabilities feedbackCapabilities = gripperConfiguration.getGripperFeedbackCapabilities();
		// With the checkbox ticked this becomes
		// get_tool_digital_in(advanced_gripper_detection_input) with the variable set to 1, so it
		// reads tool input 1.
		feedbackCapabilities.registerGripDetectedCapability("get_tool_digital_in(" + DETECTION_INPUT_VARIABLE + ")");
		feedbackCapabilities.registerReleaseDetectedCapability("not get_tool_digital_in(" + DETECTION_INPUT_VARIABLE + ")");
	}

	@Override
	public void configureInstallation(CustomUserInputConfiguration customConfiguration,
			SystemConfiguration systemConfiguration, TCPConfiguration tcpConfiguration,
			GripperAPIProvider apiProvider) {
		// The checkbox starts from the field's current value, and the listener writes every change
		// back so the next preamble uses it.
		BooleanUserInput inputOne = customConfiguration.registerBooleanInput("detectOnInputOne", "Detect on tool input 1", detectOnInputOne);
		inputOne.setValueChangedListener(new ValueChangedListener<Boolean>() {
			@Override
			public void onValueChanged(Boolean value) {
				detectOnInputOne = value;
			}
		});

		// The fingertips are 150 mm out from the tool flange.
		tcpConfiguration.setTCP(0.0, 0.0, 0.15, 0.0, 0.0, 0.0);
	}

	@Override
	public void generatePreambleScript(ScriptWriter scriptWriter) {
		// A ticked box writes "advanced_gripper_detection_input = 1" and an unticked box writes
		// "advanced_gripper_detection_input = 0"; the field is read when the preamble is
		// generated, not when the box changes.
		scriptWriter.appendLine(DETECTION_INPUT_VARIABLE + " = " + (detectOnInputOne ? 1 : 0));
		// The parameter order must match the arguments written by generateGripActionScript; the
		// body only sets tool output 0 and ignores the values.
		scriptWriter.appendLine("def advanced_gripper_grip(width_mm, force_n, speed_mm_s, vacuum_kpa):");
		scriptWriter.appendLine("  set_tool_digital_out(0, True)");
		scriptWriter.appendLine("end");
		scriptWriter.appendLine("def advanced_gripper_release(width_mm, speed_mm_s):");
		scriptWriter.appendLine("  set_tool_digital_out(0, False)");
		scriptWriter.appendLine("end");
	}

	@Override
	public void generateGripActionScript(ScriptWriter scriptWriter, GripActionParameters parameters) {
		// With the defaults this writes advanced_gripper_grip(10.0, 100.0, 100.0, 60.0), because
		// getAs returns a double that is concatenated in the unit named here.
		scriptWriter.appendLine("advanced_gripper_grip("
				+ parameters.getWidth().getAs(Length.Unit.MM) + ", "
				+ parameters.getForce().getAs(Force.Unit.N) + ", "
				+ parameters.getSpeed().getAs(Speed.Unit.MM_S) + ", "
				+ parameters.getVacuum().getAs(Pressure.Unit.KPA) + ")");
	}

	@Override
	public void generateReleaseActionScript(ScriptWriter scriptWriter, ReleaseActionParameters parameters) {
		// With the release defaults this writes advanced_gripper_release(85.0, 150.0).
		scriptWriter.appendLine("advanced_gripper_release("
				+ parameters.getWidth().getAs(Length.Unit.MM) + ", "
				+ parameters.getSpeed().getAs(Speed.Unit.MM_S) + ")");
	}

}
