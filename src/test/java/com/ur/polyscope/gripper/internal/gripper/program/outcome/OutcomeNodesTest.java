/*
 * Drives grip program nodes through an in-process host and checks the two outcome child nodes,
 * detected and timeout, that a node with detection carries. It covers the script loop they
 * generate, the tree rules that pin them in place, the timeout field's range check, their removal
 * when detection goes away, and a save/load round trip. Tests build nodes with node(), which
 * creates a program node and clicks its operation button. They reach the tree through tree() and
 * the Swing views through find(). Removals that would delete user nodes go through the Confirmer
 * installed in setUp: its answer decides the change, and asked records each question.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyProgramNodeContribution;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.ui.FooterPanel;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import host.Host;
import host.InstallationHost;
import host.OptionalPayload;
import host.ProgramTree;
import host.URCapProgramNode;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OutcomeNodesTest {

    /** Registers grip detection only. */
    public static class GripOnlyGripper implements GripperContribution {
        public String getTitle(Locale locale) { return "Grip Only"; }
        public void configureContribution(ContributionConfiguration configuration) { }
        public void configureGripper(GripperConfiguration configuration, GripperAPIProvider apiProvider) {
            // This is the only feedback capability registered, so nodes of this gripper offer grip
            // detection but no release detection, which is why switching them to Release drops the
            // outcome nodes.
            configuration.getGripperFeedbackCapabilities().registerGripDetectedCapability("true");
        }
        public void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration,
                TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider) { }
        public void generatePreambleScript(ScriptWriter writer) { }
        /**
         * Fixed one-line scripts make this gripper's actions easy to spot inside generated outcome
         * branches, e.g. only_release() under Grip detected.
         */
        public void generateGripActionScript(ScriptWriter writer, GripActionParameters parameters) { writer.appendLine("only_grip()"); }
        public void generateReleaseActionScript(ScriptWriter writer, ReleaseActionParameters parameters) { writer.appendLine("only_release()"); }
    }

    /**
     * Records each question as title|message|confirmText|cancelText and answers with answer, which
     * starts false, so a test refuses until it sets answer to true.
     */
    private static class Confirmer extends ConfirmationDialogCreator {
        final List<String> asked = new ArrayList<String>();
        boolean answer;

        @Override
        public boolean confirm(String title, String message, String confirmText, String cancelText) {
            asked.add(title + "|" + message + "|" + confirmText + "|" + cancelText);
            return answer;
        }
    }

    private Host host;
    private String preamble;
    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty asked
     * list and a false answer.
     */
    private final Confirmer confirmer = new Confirmer();

    @Before
    public void setUp() {
        host = Host.start();
        // The setter is static, so each setUp replaces the previous test's Confirmer with this one
        // before any node is created.
        GripperContext.setConfirmationDialogCreator(confirmer);
        host.getBundleContext().registerService(GripperContribution.class.getName(), new GripOnlyGripper(), null);
        host.createInstallationNode(GripOnlyGripper.class);
        // Only the Advanced Gripper preamble is kept; it holds the detection functions whose
        // generated suffix the script test reads back.
        preamble = InstallationHost.generatePreamble(host.createInstallationNode(AdvancedGripperContribution.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void detectingGripEndsItsLoopInTheOutcomeNodes() {
        // The function-name suffix is generated, so it is captured as group 1, and the
        // back-reference \1 requires the release function to share it; the expected script embeds
        // the same id.
        Matcher function = Pattern.compile("def is_grip_detected_(\\w+)\\(\\):\n  return get_tool_digital_in\\(advanced_gripper_detection_input\\)\nend\n"
                + "def is_release_detected_\\1\\(\\):\n  return not get_tool_digital_in\\(advanced_gripper_detection_input\\)\nend\n").matcher(preamble);
        assertTrue(preamble, function.find());
        String id = function.group(1);

        URCapProgramNode grip = detectingGripHoldingNodes();
        assertEquals(Arrays.asList("Grip detected", "Grip timeout (5.0 s)"), titles(grip));
        // Each step checks detection first, then whether elapsed steps times step time exceed 5.0
        // s. The detected branch runs the node placed under it and then sets the 1.5 payload. The
        // timeout branch runs the Grip node with detection switched off, so it has no loop of its
        // own. Each branch ends with break, and sync() lets one step pass per round.
        assertEquals("advanced_gripper_grip(10.0, 100.0, 100.0, 60.0)\n"
                + "grip_timeout_step_count" + id + " = step_count\n"
                + "while True:\n"
                + "  if is_grip_detected_" + id + "():\n"
                + "    only_release()\n"
                + "    set_payload(1.5)\n"
                + "    break\n"
                + "  end\n"
                + "  if (step_count - grip_timeout_step_count" + id + ") * get_steptime() > 5.0:\n"
                + "    only_grip()\n"
                + "    break\n"
                + "  end\n"
                + "  sync()\n"
                + "end\n", host.generateScript(grip));
    }

    @Test
    public void outcomeNodesCannotBeRemovedAndNothingElseGoesBesideThem() {
        // Selecting Grip gives this node detection, so it has exactly two outcome children:
        // detected at index 0 and timeout at index 1.
        final TreeNode root = tree(node(AdvancedGripperContribution.class, "Grip"));
        final TreeNode detected = root.getChildren().get(0);
        final ProgramNode other = node(GripOnlyGripper.class, "Release");
        // Removing an outcome node, adding a sibling beside them, or nesting a timeout node under
        // one each fail with IllegalStateException; the size check confirms no failed call left a
        // change behind.
        assertThrows(IllegalStateException.class, () -> root.removeChild(detected));
        assertThrows(IllegalStateException.class, () -> root.addChild(other));
        assertThrows(IllegalStateException.class, () -> detected.addChild(new TimeoutNode()));
        assertEquals(2, root.getChildren().size());

        // Under an outcome node any node goes, and the user may remove it again.
        detected.removeChild(detected.addChild(other));
        assertTrue(detected.getChildren().isEmpty());
    }

    @Test
    public void timeoutCardRejectsValuesOutOfRange() {
        URCapProgramNode grip = node(AdvancedGripperContribution.class, "Grip");
        // Index 1 is the timeout node, and its view is the card holding the timeout field and
        // error label.
        ProgramNode timeout = grip.getChildren().get(1);
        JComponent card = host.createView(timeout);
        JTextField field = (JTextField) find(card, GripperActionPanel.TIMEOUT_FIELD_NAME);
        Component error = find(card, GripperActionPanel.TIMEOUT_ERROR_NAME);

        // postActionEvent fires the field's action. 60.5 is rejected, so the field falls back to
        // the stored 2.0, the error shows, and the title keeps 2.0 s.
        field.setText("60.5");
        field.postActionEvent();
        assertEquals("2.0", field.getText());
        assertTrue(error.isVisible());
        assertEquals("Grip timeout (2.0 s)", host.getTitle(timeout));

        // 0.5 is accepted, so the error hides and the value reaches both the title and the
        // script's timeout check.
        field.setText("0.5");
        field.postActionEvent();
        assertFalse(error.isVisible());
        assertEquals("Grip timeout (0.5 s)", host.getTitle(timeout));
        assertTrue(host.generateScript(grip).contains("* get_steptime() > 0.5:\n"));
    }

    @Test
    public void switchingToAnOperationWithoutDetectionRemovesOutcomeNodesAfterAsking() {
        URCapProgramNode advanced = node(AdvancedGripperContribution.class, "Grip");
        // The switch keeps outcome nodes, now for release, and asks nothing because they are
        // empty; the single recorded question below confirms that.
        click(host.createView(advanced), "Release");
        assertEquals(Arrays.asList("Release detected", "Release timeout (2.0 s)"), titles(advanced));

        URCapProgramNode grip = node(GripOnlyGripper.class, "Grip");
        // A node under the timeout node makes the later switch delete something.
        tree(grip).getChildren().get(1).addChild(node(GripOnlyGripper.class, "Release"));
        JComponent view = host.createView(grip);
        // Release would drop the outcome nodes, so the Confirmer is asked; it refuses, and the
        // node keeps Grip and both outcome nodes.
        click(view, "Release");
        assertEquals(Arrays.asList("Grip detected", "Grip timeout (2.0 s)"), titles(grip));
        assertEquals(Arrays.asList("Remove the nodes under Grip detected|'Change action' deletes the nodes under Grip detected."
                + " Do you want to continue?|Change action|Cancel"), confirmer.asked);

        confirmer.answer = true;
        // With consent, the outcome nodes and the node beneath them are gone, and the script is
        // just the bare release line with no loop.
        click(view, "Release");
        assertTrue(grip.getChildren().isEmpty());
        assertEquals("only_release()\n", host.generateScript(grip));
    }

    @Test
    public void turningDetectionOffRemovesOutcomeNodesAskingWhenTheyHoldNodes() {
        URCapProgramNode grip = node(AdvancedGripperContribution.class, "Grip");
        ProgramNode other = node(GripOnlyGripper.class, "Release");
        JComponent view = host.createView(grip);
        AbstractButton detection = (AbstractButton) find(view, FooterPanel.DETECTION_CHECKBOX_NAME);
        // Unticking detection on empty outcome nodes removes them without a question, and the
        // script no longer waits in a loop.
        detection.doClick();
        assertTrue(grip.getChildren().isEmpty());
        assertTrue(confirmer.asked.isEmpty());
        assertFalse(host.generateScript(grip).contains("while"));

        detection.doClick();
        tree(grip).getChildren().get(0).addChild(other);
        // This untick is refused because a node sits under Grip detected, so both outcome nodes
        // stay and the checkbox returns to selected.
        detection.doClick();
        assertEquals(2, grip.getChildren().size());
        assertTrue(detection.isSelected());
        assertEquals(Arrays.asList("Remove the nodes under Grip detected|'Remove grip detection' deletes the nodes under Grip detected."
                + " Do you want to continue?|Remove grip detection|Cancel"), confirmer.asked);

        confirmer.answer = true;
        detection.doClick();
        assertTrue(grip.getChildren().isEmpty());
        assertFalse(detection.isSelected());
    }

    @Test
    public void programWithOutcomeNodesSavesAndLoadsToTheSameScript() {
        URCapProgramNode grip = detectingGripHoldingNodes();
        // saveProgram output goes straight into loadProgram; equal titles and scripts show that
        // the operation, payload, timeout and nested nodes survive.
        ProgramNode loaded = host.loadProgram(host.saveProgram(grip));
        assertEquals(titles(grip), titles(loaded));
        assertEquals(host.generateScript(grip), host.generateScript(loaded));
    }

    /** An Advanced Grip node with detection, a payload, a 5 s timeout and a node under each outcome node. */
    private URCapProgramNode detectingGripHoldingNodes() {
        URCapProgramNode grip = node(AdvancedGripperContribution.class, "Grip");
        // The 1.5 payload becomes set_payload(1.5) in the detected branch only.
        grip.getContributionAs(ProxyProgramNodeContribution.class).get().setPayloadDomainComponent(new OptionalPayload(true, 1.5));
        ((TimeoutNode) grip.getChildren().get(1)).setSeconds(5);
        tree(grip).getChildren().get(0).addChild(node(GripOnlyGripper.class, "Release"));
        URCapProgramNode onTimeout = node(GripOnlyGripper.class, "Grip");
        // Clicking the checkbox turns this node's detection off, so inside the timeout branch it
        // writes only only_grip().
        click(host.createView(onTimeout), FooterPanel.DETECTION_CHECKBOX_NAME);
        tree(grip).getChildren().get(1).addChild(onTimeout);
        return grip;
    }

    /**
     * Picks the operation by clicking the button whose text is operation, e.g. "Grip" or
     * "Release", in a fresh view.
     */
    private URCapProgramNode node(Class<?> serviceClass, String operation) {
        URCapProgramNode node = host.createProgramNode(serviceClass);
        click(host.createView(node), operation);
        return node;
    }

    private TreeNode tree(ProgramNode node) {
        // Tree rules are exercised on the TreeNode that the injector's ProgramTree holds for the
        // program node.
        return host.getInjector().getInstance(ProgramTree.class).getTreeNode(node);
    }

    /**
     * Returns the children's titles in order as the host shows them, e.g. [Grip detected, Grip
     * timeout (5.0 s)].
     */
    private List<String> titles(ProgramNode node) {
        List<String> titles = new ArrayList<String>();
        for (ProgramNode child : node.getChildren()) {
            titles.add(host.getTitle(child));
        }
        return titles;
    }

    private static void click(Container container, String key) {
        ((AbstractButton) find(container, key)).doClick();
    }

    /** The component named key, or the button showing it. */
    private static Component find(Container container, String key) {
        // The search is depth-first in component order: a component is checked before its
        // children, the first match wins, and null comes back when nothing matches.
        for (Component component : container.getComponents()) {
            if (key.equals(component.getName()) || component instanceof AbstractButton && key.equals(((AbstractButton) component).getText())) {
                return component;
            }
            Component found = component instanceof Container ? find((Container) component, key) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
