/*
 * Tests multi-gripper support against the Host. It covers how the installation's hasGripperB
 * checkbox filters the program and toolbar combos, how the contribution's gripper list is
 * validated, and the preamble, TCP and capabilities each gripper receives. It also checks
 * GripperContext's rules for a valid selection and for selector visibility. Multi builds its list
 * from spec, a flat array of id/name pairs, and keeps the created grippers for inspection;
 * register publishes a Multi as a MultiGripperContribution service, and must run before
 * createInstallationNode names its class. selected wraps a fixed gripper as an always-defined
 * GripperParam.
 */
package com.ur.polyscope.gripper.internal.gripper;

import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.find;
import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.named;
import static org.junit.Assert.*;

import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleMultiGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.urcaps.programnodes.ProgramNodeProxy;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.*;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.*;
import host.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MultiGripperTest {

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
    public void untickingHasGripperBDisablesItInProgramAndToolbarCombos() {
        InstallationNodeContributionImpl installation = host.createInstallationNode(SimpleMultiGripperContribution.class);
        GripperManager manager = host.getDeviceManager(GripperManager.class);
        GripperDevice device = null;
        // Keeps the last device whose toString reads "Multi Gripper".
        for (GripperDevice each : manager.getGrippers()) {
            device = each.toString().equals("Multi Gripper") ? each : device;
        }
        GripperNode gripperNode = manager.getGripperProgramNodeFactory().createGripperNode(device);
        // The node gets a grip action config, then its proxy's real node is created so that its
        // view and contribution can be reached.
        gripperNode.setConfig(gripperNode.createGripActionConfigBuilder().build());
        URCapProgramNode node = (URCapProgramNode) ((ProgramNodeProxy<?>) gripperNode).createRealNode();
        JComboBox<?> program = find(host.createView(node), JComboBox.class).get(0);
        // The toolbar comes from the toolbar service of the same contribution, is shown, and its
        // first combo is taken.
        JComboBox<?> toolbar = find(InstallationHost.showToolbar(InstallationHost.createToolbar(
                host.getToolbarServices().get(SimpleMultiGripperContribution.class), new ToolbarConfigurationImpl())), JComboBox.class).get(0);
        assertEquals("[Gripper A, Gripper B, Gripper C]", names(program));
        assertEquals("[Gripper A, Gripper B, Gripper C]", names(toolbar));
        // No gripper is chosen yet, so the node is undefined; selecting index 1 makes it defined.
        assertFalse(node.getContribution().isDefined());
        program.setSelectedIndex(1);
        assertTrue(node.getContribution().isDefined());

        AbstractButton hasGripperB = (AbstractButton) named(((InstallationNodeView) installation.getView()).getComponent(), "hasGripperB");
        // One click removes B from both combos at once; the second click restores it in its
        // original place, checked here on the toolbar.
        hasGripperB.doClick();
        assertEquals("[Gripper A, Gripper C]", names(program));
        assertEquals("[Gripper A, Gripper C]", names(toolbar));
        hasGripperB.doClick();
        assertEquals("[Gripper A, Gripper B, Gripper C]", names(toolbar));
    }

    @Test
    public void gripperListRejectsDuplicateIdsAndNamesAndFewerThanTwo() {
        Multi multi = register(new Multi());
        // Two pairs sharing id "a".
        multi.spec = new String[]{"a", "A", "a", "B"};
        assertThrows(DuplicateGripperID.class, () -> host.createInstallationNode(Multi.class));
        // Ids that give the same script name clash too.
        multi.spec = new String[]{"a-b", "A", "a_b", "B"};
        assertThrows(DuplicateGripperID.class, () -> host.createInstallationNode(Multi.class));
        // Distinct ids, but both named "A".
        multi.spec = new String[]{"a", "A", "b", "A"};
        assertThrows(DuplicateGripperName.class, () -> host.createInstallationNode(Multi.class));
        // A single pair is below the minimum of two.
        multi.spec = new String[]{"a", "A"};
        // The same Multi instance is reused: getGripperList reads spec each time an installation
        // node is created, so changing spec between calls is enough.
        assertThrows(LessThanTwoGrippers.class, () -> host.createInstallationNode(Multi.class));
    }

    @Test
    public void eachGripperGetsNamedTcpCapabilitiesAndDetectionFunction() {
        Multi multi = register(new Multi());
        // A hyphenated id and a name with a leading dash and a space, to show how each is turned
        // into an identifier.
        multi.spec = new String[]{"g-1", "-Left jaw", "g2", "Right"};
        // Multi writes no preamble of its own, so the preamble holds only one detection function
        // per gripper. Each is named is_grip_detected_, a number, then the id with "-" made "_"
        // (g-1 becomes g_1), and returns closed(), as registered in configureGripper.
        String preamble = InstallationHost.generatePreamble(host.createInstallationNode(Multi.class));
        assertTrue(preamble, preamble.matches("(?s)def is_grip_detected_\\d+_g_1\\(\\):\n  return closed\\(\\)\nend\n"
                + "def is_grip_detected_\\d+_g2\\(\\):\n  return closed\\(\\)\nend\n"));
        TcpConfigurationFactoryImpl tcps = host.getInjector().getInstance(TcpConfigurationFactoryImpl.class);
        // TCP names come from gripper names: "-Left jaw" gives "Left_jaw" (leading dash dropped,
        // space made underscore). assertSame requires the factory to hand back the very object
        // each gripper holds.
        assertSame(tcps.createTCPConfiguration(Multi.class, "Left_jaw"), multi.grippers.get(0).getTCPConfiguration());
        assertSame(tcps.createTCPConfiguration(Multi.class, "Right"), multi.grippers.get(1).getTCPConfiguration());
        // Only width is registered, so asking for the speed capability throws.
        for (Gripper gripper : multi.grippers) {
            assertNotNull(gripper.getRegisteredCapabilities().getWidthCapability());
            assertThrows(UnsupportedOperationException.class, () -> gripper.getRegisteredCapabilities().getSpeedCapability());
        }
    }

    @Test
    public void gripperContextValiditySelectionAndVisibilityRules() {
        // A context with no gripper set provider acts as a single gripper.
        GripperContext context = new GripperContext();
        // A single gripper: any selection is valid and no selector shows.
        assertTrue(context.isValidGripperSelected(selected(null)));
        assertFalse(context.isMultiGripperVisible(selected(null)));

        GripperListBuilderImpl builder = new GripperListBuilderImpl(Multi.class, new TcpConfigurationFactoryImpl(), context);
        Gripper a = builder.createGripper("a", "A");
        Gripper b = builder.createGripper("b", "B");
        // The provider returns a and b in insertion order.
        context.setGripperSetProvider(() -> new LinkedHashSet<Gripper>(Arrays.asList(a, b)));
        // With two enabled grippers, choosing none is invalid and the selector shows.
        assertFalse(context.isValidGripperSelected(selected(null)));
        assertTrue(context.isValidGripperSelected(selected(b)));
        assertTrue(context.isMultiGripperVisible(selected(b)));

        // Now only A is enabled, so choosing none is valid again, while the disabled B is not. The
        // selector hides for A but shows for B, so that B stays visible.
        b.setEnabled(false);
        assertTrue(context.isValidGripperSelected(selected(null)));
        assertFalse(context.isValidGripperSelected(selected(b)));
        assertFalse(context.isMultiGripperVisible(selected(a)));
        assertTrue(context.isMultiGripperVisible(selected(b)));

        // With no gripper enabled, no selection is valid and the selector hides even for B.
        a.setEnabled(false);
        assertFalse(context.isValidGripperSelected(selected(null)));
        assertFalse(context.isMultiGripperVisible(selected(b)));
    }

    private Multi register(Multi multi) {
        host.getBundleContext().registerService(MultiGripperContribution.class, multi, null);
        return multi;
    }

    /**
     * setValue does nothing and isDefined is always true, so only getValue affects the rules under
     * test.
     */
    private static GripperParam selected(Gripper gripper) {
        return new GripperParam() {
            public Gripper getValue() {
                return gripper;
            }

            public void setValue(Gripper value) {
            }

            public boolean isDefined() {
                return true;
            }
        };
    }

    /**
     * Items that are not Gripper are skipped; the result is the list's toString, e.g. "[Gripper A,
     * Gripper C]".
     */
    private static String names(JComboBox<?> combo) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < combo.getModel().getSize(); i++) {
            Object item = combo.getModel().getElementAt(i);
            if (item instanceof Gripper) {
                names.add(((Gripper) item).getName());
            }
        }
        return names.toString();
    }


    /** A multi-gripper with width and grip detection whose grippers are the id/name pairs of spec. */
    public static class Multi implements MultiGripperContribution {
        /**
         * Set by a test before createInstallationNode; read in pairs, so it must have even length.
         */
        String[] spec;
        /**
         * Cleared on each getGripperList, so it holds the grippers of the most recent list build,
         * in spec order.
         */
        final List<Gripper> grippers = new ArrayList<Gripper>();

        public String getTitle(Locale locale) {
            return "Test Multi";
        }

        public void configureContribution(ContributionConfiguration configuration) {
        }

        public void configureGripper(GripperConfiguration configuration, GripperAPIProvider apiProvider) {
            // A width capability in millimetres, and grip detection through closed(), the
            // expression each detection function in the preamble must return.
            configuration.getGripperCapabilities().registerWidthCapability(0, 40, 5, 40, Length.Unit.MM);
            configuration.getGripperFeedbackCapabilities().registerGripDetectedCapability("closed()");
        }

        /**
         * The multi-gripper variant gets no TCPConfiguration here; each gripper carries its own,
         * as the TCP test checks.
         */
        public void configureInstallation(CustomUserInputConfiguration configuration, SystemConfiguration systemConfiguration,
                                          GripperAPIProvider apiProvider) {
        }

        public GripperList getGripperList(GripperListBuilder builder, GripperAPIProvider apiProvider) {
            grippers.clear();
            for (int i = 0; i < spec.length; i += 2) {
                // Reads spec[i + 1], which is why spec needs even length.
                grippers.add(builder.createGripper(spec[i], spec[i + 1]));
            }
            return builder.buildList();
        }

        public void generatePreambleScript(ScriptWriter writer) {
        }

        public void generateGripActionScript(ScriptWriter writer, GripActionParameters parameters) {
        }

        public void generateReleaseActionScript(ScriptWriter writer, ReleaseActionParameters parameters) {
        }
    }
}
