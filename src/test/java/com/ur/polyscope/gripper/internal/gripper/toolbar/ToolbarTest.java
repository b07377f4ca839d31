/*
 * Opens gripper toolbars through the test host and checks what they show and what they send.
 * show() creates the installation node, builds the toolbar from the host's toolbar service for
 * that class and displays it, keeping it in toolbar so a test can reopen the view.
 * PrintingController records what reaches the controller, and RobotInitializationServiceImpl
 * reports and starts the robot; both come from the injector in start(). A single-gripper toolbar
 * has no combo box, while a multi-gripper toolbar lists its enabled grippers in one.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.awaitTwo;
import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.button;
import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.find;
import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.named;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.TwoGrippers;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;

import host.Host;
import host.InstallationHost;
import host.PrintingController;
import host.RobotInitializationServiceImpl;
import host.ToolbarConfigurationImpl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ToolbarTest {

	private Host host;
	private PrintingController controller;
	private RobotInitializationServiceImpl robot;
	/**
	 * Tests read back from this the toolbar height set when the toolbar is shown.
	 */
	private ToolbarConfigurationImpl configuration = new ToolbarConfigurationImpl();
	private SwingToolbarContribution toolbar;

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

	private JPanel show(Class<?> contributionClass) {
		host.createInstallationNode(contributionClass);
		toolbar = InstallationHost.createToolbar(host.getToolbarServices().get(contributionClass), configuration);
		return InstallationHost.showToolbar(toolbar);
	}

	@Test
	public void gripSendsStopDefaultGripAndPayloadOnceRobotRuns() throws InterruptedException {
		SwingToolbarService service = host.getToolbarServices().get(AdvancedGripperContribution.class);
		Icon icon = service.getIcon();
		assertEquals(89, icon.getIconWidth());
		assertEquals(30, icon.getIconHeight());
		JPanel panel = show(AdvancedGripperContribution.class);
		assertEquals(420, configuration.getToolbarHeight());
		assertTrue(find(panel, JLabel.class).stream().anyMatch(label -> "Advanced Gripper".equals(label.getText())));
		assertTrue(find(panel, JComboBox.class).isEmpty());

		JPanel payload = (JPanel) named(panel, ToolbarView.GRIP_PAYLOAD_TOOLBAR);
		button(payload, "Set payload").doClick();
		find(payload, JTextField.class).get(0).setText("2");
		JButton grip = (JButton) named(panel, ToolbarView.PERFORM_GRIP_ACTION_TOOLBAR);
		// The first click while the robot is stopped only starts it: after the pause the robot
		// runs, but the controller has received nothing.
		grip.doClick();
		Thread.sleep(200);
		assertTrue(robot.isRobotRunning());
		assertEquals(0, controller.getReceived().size());

		// With the robot running, two messages arrive: a program stop, then a script holding the
		// grip call followed by the payload typed above.
		grip.doClick();
		List<String> received = awaitTwo(controller);
		assertEquals("stop program", received.get(0));
		assertTrue(received.get(1), received.get(1).contains("advanced_gripper_grip(10.0, 100.0, 100.0, 60.0)\nset_payload(2)"));
	}

	@Test
	public void multiComboFollowsEnabledGrippersAndButtonsNeedGripperAndPayload() throws InterruptedException {
		TwoGrippers contribution = new TwoGrippers();
		host.getBundleContext().registerService(MultiGripperContribution.class, contribution, null);
		JPanel panel = show(TwoGrippers.class);
		assertEquals(500, configuration.getToolbarHeight());
		JComboBox<?> combo = find(panel, JComboBox.class).get(0);
		assertEquals("[Gripper A, Gripper B]", items(combo));
		JButton grip = (JButton) named(panel, ToolbarView.PERFORM_GRIP_ACTION_TOOLBAR);
		JButton release = (JButton) named(panel, ToolbarView.PERFORM_RELEASE_ACTION_TOOLBAR);
		// An empty release payload disables Release, while Grip, whose payload is still filled,
		// stays enabled.
		find(named(panel, ToolbarView.RELEASE_PAYLOAD_TOOLBAR), JTextField.class).get(0).setText("");
		assertTrue(grip.isEnabled());
		assertFalse(release.isEnabled());

		// Index 1 is Gripper B; the robot is started first, so the click sends at once to
		// gripperB.
		combo.setSelectedIndex(1);
		robot.initializeRobot();
		grip.doClick();
		assertTrue(awaitTwo(controller).get(1).contains("grip(\"gripperB\", 40.0, false)"));

		// Disabling B removes it from the combo at once; once A is disabled too and the view
		// reopens, the combo is empty and Grip turns off.
		contribution.gripperB.setEnabled(false);
		assertEquals("[Gripper A]", items(combo));
		contribution.gripperA.setEnabled(false);
		toolbar.openView();
		assertEquals("[]", items(combo));
		assertFalse(grip.isEnabled());
	}

	/**
	 * Returns the items in order as a list string, e.g. "[Gripper A, Gripper B]", or "[]" when
	 * empty.
	 */
	private static String items(JComboBox<?> combo) {
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < combo.getItemCount(); i++) {
			items.add(combo.getItemAt(i));
		}
		return items.toString();
	}
}
