/*
 * Tests the list-cell renderers bound in the host's Guice injector, along with the renderer of the
 * program node's gripper combo. setUp starts a host, creates the installation node for the sample
 * multi-gripper contribution and a program node view, and keeps the view's gripper combo; tearDown
 * stops the host. rendererOf fetches the injected set of ElementCellRenderer and requires exactly
 * one to claim an element; render draws that element into a fresh JLabel and reads its text. The
 * second test unticks the installation's hasGripperB checkbox while gripper B is selected, and
 * checks the combo still shows B, now in the error colour.
 */
package com.ur.polyscope.gripper.internal;

import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Key;
import com.google.inject.util.Types;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleMultiGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.swing.renderers.ElementCellRenderer;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import host.Host;
import host.InstallationNodeContributionImpl;
import host.InstallationNodeView;

import java.awt.Component;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RendererTest {

	private Host host;
	// Kept so the second test can reach the checkboxes in the installation view.
	private InstallationNodeContributionImpl installation;
	private JComboBox combo;

	@Before
	public void setUp() {
		host = Host.start();
		installation = host.createInstallationNode(SimpleMultiGripperContribution.class);
		// find walks the whole component tree, and a later match overwrites an earlier one, so the
		// last qualifying combo wins.
		for (JComboBox candidate : find(host.createView(host.createProgramNode(SimpleMultiGripperContribution.class)), JComboBox.class)) {
			// The size check guards the read at index 1; in the sample combo that index holds
			// Gripper A, as the first test checks.
			if (candidate.getModel().getSize() > 1 && candidate.getModel().getElementAt(1) instanceof Gripper) {
				combo = candidate;
			}
		}
		// Both tests use the combo, so setup fails early when none qualifies.
		assertNotNull(combo);
	}

	@After
	public void tearDown() {
		host.stop();
	}


	// Every renderer in the injected set is asked; the null check on claiming fails when two
	// renderers claim the element, and the final check fails when none does.
	private ElementCellRenderer rendererOf(Object element) {
		ElementCellRenderer claiming = null;
		// A generic Set type cannot be written as a class literal, so the key is built with
		// Types.setOf; the unchecked cast is why the class suppresses warnings.
		for (ElementCellRenderer renderer : (Set<ElementCellRenderer>) host.getInjector().getInstance(Key.get(Types.setOf(ElementCellRenderer.class)))) {
			if (renderer.supportsType(element)) {
				assertNull("claimed twice: " + element, claiming);
				claiming = renderer;
			}
		}
		assertNotNull(claiming);
		return claiming;
	}

	private String render(Object element) {
		JLabel label = new JLabel();
		// The blank JList only satisfies the renderElement signature; the label's text afterwards
		// is the rendered name.
		rendererOf(element).renderElement(label, new JList(), element);
		return label.getText();
	}

	@Test
	public void cellRenderersNameDevicesAndGrippersAndMarkUnresolvableDevices() {
		GripperDevice device = host.getDeviceManager(GripperManager.class).getGrippers().get(0);
		assertEquals(device.toString(), render(device));
		assertFalse(rendererOf(device).hasError(device));
		// Built by hand with id "gone", this device comes from no manager, so its renderer must
		// flag an error while still showing the given name.
		GripperDevice gone = new GripperDeviceImpl(device.getContributorInfo(), "Gone Gripper", "gone", false);
		assertEquals("Gone Gripper", render(gone));
		assertTrue(rendererOf(gone).hasError(gone));

		Object gripper = combo.getModel().getElementAt(1);
		assertEquals("Gripper A", render(gripper));
		assertFalse(rendererOf(gripper).hasError(gripper));
	}

	@Test
	public void programComboMarksSelectedGripperThatIsNoLongerEnabled() {
		Style style = host.getInjector().getInstance(Style.class);
		Object gripperB = combo.getModel().getElementAt(2);
		combo.setSelectedItem(gripperB);
		// Gripper B is still enabled here, so its cell must not be painted in the error colour
		// yet.
		assertNotEquals(style.getErrorColor(), cell(gripperB).getForeground());

		// Clicking hasGripperB disables gripper B, which the combo was just set to.
		for (JCheckBox checkBox : find(((InstallationNodeView) installation.getView()).getComponent(), JCheckBox.class)) {
			if ("hasGripperB".equals(checkBox.getName())) {
				checkBox.doClick();
			}
		}
		// The selection survives and the model size is three, so the disabled but selected gripper
		// stays listed and is painted in the error colour.
		assertEquals(gripperB, combo.getSelectedItem());
		assertEquals(3, combo.getModel().getSize());
		assertEquals("Gripper B", ((JLabel) cell(gripperB)).getText());
		assertEquals(style.getErrorColor(), cell(gripperB).getForeground());
	}

	private Component cell(Object value) {
		// Index -1 is what Swing's combo UI passes when painting the closed combo's current value,
		// so this renders the display area, not a popup row.
		return combo.getRenderer().getListCellRendererComponent(new JList(), value, -1, false, false);
	}
}
