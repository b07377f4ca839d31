/*
 * Tests gripper program nodes through the Host: editing grip parameters in the view with one undo
 * step per edit, payload in the title and definedness, multi-gripper nodes, and the Test button
 * that sends script to the controller. start fetches from the injector the PrintingController,
 * which records received messages, and the robot initialization service. The static helpers walk
 * Swing trees: find collects every descendant of a type depth-first, and button, named, field and
 * select build on it to pick components by text, name, neighbouring unit label or item text. Other
 * test classes import find and named. TwoGrippers scripts the gripper id, width and detection
 * flag; FailingTwoGrippers throws from configureInstallation.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.params.MultiGripperActionParameters;
import com.ur.polyscope.gripper.internal.gripper.program.ui.FooterPanel;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperList;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperListBuilder;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;

import host.Host;
import host.PrintingController;
import host.ProgramContributionConfiguration;
import host.RobotInitializationServiceImpl;
import host.URCapProgramNode;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProgramNodeTest {

	private Host host;
	private PrintingController controller;
	private RobotInitializationServiceImpl robot;

	@Before
	public void start() {
		host = Host.start();
		controller = host.getInjector().getInstance(PrintingController.class);
		robot = host.getInjector().getInstance(RobotInitializationServiceImpl.class);
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void gripNodeSetInViewWritesItsValuesOneUndoStepEach() {
		Class<?> advanced = AdvancedGripperContribution.class;
		ProgramContributionConfiguration configuration = host.getProgramNodeConfiguration(advanced);
		// Grip nodes allow no children, yet allow breakpoints and starting from child nodes in
		// their subtree.
		assertFalse(configuration.isChildrenAllowed());
		assertTrue(configuration.isAllowBreakpointOnChildNodesInSubtree() && configuration.isAllowStartFromChildNodesInSubtree());
		List<String> devices = new ArrayList<String>();
		for (GripperDevice device : host.getDeviceManager(GripperManager.class).getGrippers()) {
			devices.add(device.toString());
		}
		assertTrue(devices.toString(), devices.contains("Advanced Gripper"));

		// The installation node is created before the program node, so that the program node can
		// become defined.
		host.createInstallationNode(advanced);
		URCapProgramNode node = host.createProgramNode(advanced);
		JComponent view = host.createView(node);
		assertFalse(node.getContribution().isDefined());
		// The Grip button chooses the grip action; each enter then commits one parameter.
		button(view, "Grip").doClick();
		enter(field(view, "mm"), "12.5");
		enter(field(view, "N"), "150");
		enter(field(view, "mm/s"), "80");
		enter(field(view, "kPa"), "30");
		assertEquals("Advanced Gripper: Grip", host.getTitle(node));
		assertTrue(node.getContribution().isDefined());
		// The four entered values appear in the order mm, N, mm/s, kPa, formatted as doubles: 150
		// becomes 150.0.
		assertTrue(host.generateScript(node).contains("advanced_gripper_grip(12.5, 150.0, 80.0, 30.0)"));

		// Four undos revert the four entries one by one, back to the defaults 10.0, 100.0, 100.0
		// and 60.0. A fifth undo reverts the Grip choice, dropping ": Grip" from the title.
		for (int i = 0; i < 4; i++) {
			host.getUndoRedoManager().undo();
		}
		assertTrue(host.generateScript(node).contains("advanced_gripper_grip(10.0, 100.0, 100.0, 60.0)"));
		host.getUndoRedoManager().undo();
		assertEquals("Advanced Gripper", host.getTitle(node));
	}

	@Test
	public void titleShowsPayloadAndEnabledPayloadWithoutMassIsUndefined() {
		host.createInstallationNode(AdvancedGripperContribution.class);
		URCapProgramNode node = host.createProgramNode(AdvancedGripperContribution.class);
		JComponent view = host.createView(node);
		button(view, "Grip").doClick();
		// The payload panel is found by its component name, and its own button enables the
		// payload.
		JComponent payload = named(view, FooterPanel.PAYLOAD_NAME);
		button(payload, "Set payload").doClick();
		// An enabled payload with an empty mass makes the node undefined, and the title shows no
		// payload.
		find(payload, JTextField.class).get(0).setText("");
		assertFalse(node.getContribution().isDefined());
		assertEquals("Advanced Gripper: Grip", host.getTitle(node));

		// Only setText, with no action event, yet definedness and title follow; so the mass field
		// reacts to text changes, and the title appends the mass in kg.
		find(payload, JTextField.class).get(0).setText("1.5");
		assertTrue(node.getContribution().isDefined());
		assertEquals("Advanced Gripper: Grip, 1.5 kg", host.getTitle(node));
	}

	@Test
	public void multiNodeNeedsSelectedGripperAndDefinedInstallationAndScriptsGripperId() {
		host.getBundleContext().registerService(MultiGripperContribution.class, new TwoGrippers(), null);
		// Both contributions are registered; the failing one's installation must throw
		// IllegalStateException.
		host.getBundleContext().registerService(MultiGripperContribution.class, new FailingTwoGrippers(), null);
		host.createInstallationNode(TwoGrippers.class);
		assertThrows(IllegalStateException.class, () -> host.createInstallationNode(FailingTwoGrippers.class));

		URCapProgramNode node = host.createProgramNode(TwoGrippers.class);
		JComponent view = host.createView(node);
		button(view, "Grip").doClick();
		// The grip action is chosen but no gripper yet, so the node is undefined.
		assertFalse(node.getContribution().isDefined());
		select(view, "Gripper B");
		assertTrue(node.getContribution().isDefined());
		assertEquals("Gripper B: Grip", host.getTitle(node));
		// The script carries the chosen gripper's id, the width as first shown (40.0 mm) and grip
		// detection on.
		assertTrue(host.generateScript(node).contains("grip(\"gripperB\", 40.0, true)"));

		URCapProgramNode failing = host.createProgramNode(FailingTwoGrippers.class);
		JComponent failingView = host.createView(failing);
		button(failingView, "Grip").doClick();
		select(failingView, "Gripper B");
		// Even with a gripper selected, a node whose installation failed stays undefined.
		assertFalse(failing.getContribution().isDefined());
	}

	@Test
	public void testButtonSendsStopAndNodeScriptWithoutDetectionOnItsThreadOnceRobotRuns() throws InterruptedException {
		host.getBundleContext().registerService(MultiGripperContribution.class, new TwoGrippers(), null);
		host.createInstallationNode(TwoGrippers.class);
		URCapProgramNode node = host.createProgramNode(TwoGrippers.class);
		JComponent view = host.createView(node);
		button(view, "Grip").doClick();
		select(view, "Gripper B");
		// The width is changed to 45 mm and a 1.5 kg payload is set, both of which the test script
		// must carry.
		enter(field(view, "mm"), "45");
		JComponent payload = named(view, FooterPanel.PAYLOAD_NAME);
		button(payload, "Set payload").doClick();
		find(payload, JTextField.class).get(0).setText("1.5");
		assertTrue(host.generateScript(node).contains("grip(\"gripperB\", 45.0, true)"));

		// The first click only brings the robot up: after a short wait it is running and the
		// controller has received nothing.
		button(view, "Test").doClick();
		Thread.sleep(200);
		assertTrue(robot.isRobotRunning());
		assertEquals(0, controller.getReceived().size());

		// The second click sends "stop program", then the node's script with detection turned off
		// and the payload line right after the grip.
		button(view, "Test").doClick();
		List<String> received = awaitTwo(controller);
		assertEquals("stop program", received.get(0));
		assertTrue(received.get(1), received.get(1).contains("grip(\"gripperB\", 45.0, false)\nset_payload(1.5)"));
		// scriptThread is set inside generateGripActionScript, so the Test script was generated
		// off the test thread.
		assertNotSame(Thread.currentThread(), TwoGrippers.scriptThread);
	}

	/** The controller's first two messages, waited for at most five seconds. */
	public static List<String> awaitTwo(PrintingController controller) throws InterruptedException {
		// Polls at most 100 times, 50 ms apart (five seconds), and stops early once two messages
		// have arrived; exactly two are then required, with the list as the failure message.
		for (int i = 0; i < 100 && controller.getReceived().size() < 2; i++) {
			Thread.sleep(50);
		}
		List<String> received = controller.getReceived();
		assertEquals(received.toString(), 2, received.size());
		return received;
	}

	private static void enter(JTextField field, String text) {
		field.setText(text);
		// Fires the field's action listeners as pressing Enter would, which commits the value.
		field.postActionEvent();
	}

	/** The parameter field whose unit label reads the unit. */
	private static JTextField field(Container view, String unit) {
		// The unit label must directly follow the field within the same parent.
		for (JTextField field : find(view, JTextField.class)) {
			Container row = field.getParent();
			Component next = row.getComponent(Arrays.asList(row.getComponents()).indexOf(field) + 1);
			if (next instanceof JLabel && unit.equals(((JLabel) next).getText())) {
				return field;
			}
		}
		throw new AssertionError("No field in " + unit);
	}

	private static void select(Container view, String name) {
		// Uses the first combo in the view and matches items by toString, so names like "Gripper
		// B" must be what the items print.
		JComboBox<?> combo = find(view, JComboBox.class).get(0);
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (name.equals(combo.getItemAt(i).toString())) {
				combo.setSelectedIndex(i);
				return;
			}
		}
		throw new AssertionError("No " + name + " in the combo");
	}

	/**
	 * Returns the first match in find's depth-first order.
	 */
	public static AbstractButton button(Container view, String text) {
		for (AbstractButton button : find(view, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("No button " + text);
	}

	public static JComponent named(Container view, String name) {
		// JComponent covers every Swing component, so any named component is found, but only the
		// first with that name.
		for (JComponent component : find(view, JComponent.class)) {
			if (name.equals(component.getName())) {
				return component;
			}
		}
		throw new AssertionError("No component " + name);
	}

	/**
	 * Preorder: a matching container is added before its descendants, and every Container is
	 * descended into, whether or not it matched.
	 */
	public static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	/** A multi-gripper with grip detection whose scripts name the gripper's id, width and detection. */
	public static class TwoGrippers implements MultiGripperContribution {
		/**
		 * Volatile because script generation writes it on another thread while the test thread
		 * reads it.
		 */
		static volatile Thread scriptThread;
		/**
		 * Reassigned on every list build, so it holds the latest grippers created.
		 */
		public Gripper gripperA;
		public Gripper gripperB;

		public String getTitle(Locale locale) {
			return "Two Grippers";
		}

		public void configureContribution(ContributionConfiguration configuration) {
		}

		public void configureGripper(GripperConfiguration configuration, GripperAPIProvider apiProvider) {
			// A width capability from 0 to 100 mm, with 40 and 60 as its other two values; the
			// node starts at 40.0. Grip detection uses is_held().
			configuration.getGripperCapabilities().registerWidthCapability(0.0, 100.0, 40.0, 60.0, Length.Unit.MM);
			configuration.getGripperFeedbackCapabilities().registerGripDetectedCapability("is_held()");
		}

		public void configureInstallation(CustomUserInputConfiguration inputs, SystemConfiguration system, GripperAPIProvider apiProvider) {
		}

		public GripperList getGripperList(GripperListBuilder builder, GripperAPIProvider apiProvider) {
			gripperA = builder.createGripper("gripperA", "Gripper A");
			gripperB = builder.createGripper("gripperB", "Gripper B");
			return builder.buildList();
		}

		public void generatePreambleScript(ScriptWriter writer) {
		}

		public void generateGripActionScript(ScriptWriter writer, GripActionParameters parameters) {
			scriptThread = Thread.currentThread();
			// The cast reaches the selected gripper's id, giving lines such as grip("gripperB",
			// 45.0, false).
			writer.appendLine("grip(\"" + ((MultiGripperActionParameters) parameters).getGripper().getId() + "\", "
					+ parameters.getWidth().getAs(Length.Unit.MM) + ", " + parameters.isGripDetectionEnabled() + ")");
		}

		public void generateReleaseActionScript(ScriptWriter writer, ReleaseActionParameters parameters) {
			// Same shape without the detection flag, e.g. release("gripperA", 60.0).
			writer.appendLine("release(\"" + ((MultiGripperActionParameters) parameters).getGripper().getId() + "\", "
					+ parameters.getWidth().getAs(Length.Unit.MM) + ")");
		}
	}

	private static class FailingTwoGrippers extends TwoGrippers {
		@Override
		public void configureInstallation(CustomUserInputConfiguration inputs, SystemConfiguration system, GripperAPIProvider apiProvider) {
			// createInstallationNode rethrows this, which is what the multi-gripper test expects.
			throw new IllegalStateException("installation fails");
		}
	}
}
