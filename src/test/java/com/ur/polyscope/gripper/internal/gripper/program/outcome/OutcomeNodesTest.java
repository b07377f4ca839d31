package com.ur.polyscope.gripper.internal.gripper.program.outcome;

import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyProgramNodeContribution;
import com.ur.polyscope.program.nodes.ProgramNode;
import host.Host;
import host.InstallationHost;
import host.URCapProgramNode;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OutcomeNodesTest {

	private Host host;

	@Before
	public void setUp() {
		host = Host.start();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void probe() {
		System.out.println(InstallationHost.generatePreamble(host.createInstallationNode(AdvancedGripperContribution.class)));
		URCapProgramNode node = host.createProgramNode(AdvancedGripperContribution.class);
		JComponent view = host.createView(node);
		click(view, "Grip");
		System.out.println(node.getChildren());
		for (ProgramNode c : node.getChildren()) System.out.println(host.getTitle(c));
		System.out.println(host.generateScript(node));
		String xml = host.saveProgram(node);
		System.out.println(xml);
		System.out.println(host.generateScript(host.loadProgram(xml)));
	}

	private static void click(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				((AbstractButton) component).doClick();
				return;
			}
			if (component instanceof Container) click((Container) component, text);
		}
	}
}
