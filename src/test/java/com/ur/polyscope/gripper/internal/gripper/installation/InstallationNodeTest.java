/*
 * Tests the installation node that wraps a single GripperContribution: preamble generation, the
 * phase in which capabilities can be registered, custom user inputs, how failures propagate, and
 * title and logo handling. Most tests register a Driver subclass as a GripperContribution service,
 * then create an installation node for its class through the Host. preamble turns a fresh
 * installation node into script text. gripDefined builds a grip node for the device with a given
 * title and reports whether it is defined, which shows whether that contribution's installation
 * configured without error. view unwraps a node's Swing component for lookups by name or type.
 */
package com.ur.polyscope.gripper.internal.gripper.installation;

import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.find;
import static com.ur.polyscope.gripper.internal.gripper.program.ProgramNodeTest.named;
import static org.junit.Assert.*;

import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleGripperContribution;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleMultiGripperContribution;
import com.ur.polyscope.scriptwriter.urcap.URCapScriptWriter;
import com.ur.polyscope.urcaps.programnodes.ProgramNodeProxy;
import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.*;
import com.ur.urcap.api.contribution.driver.gripper.capability.*;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Speed;
import host.*;

import java.awt.image.BufferedImage;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InstallationNodeTest {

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
    public void samplesInstallWithContributionPreambleThenDetectionFunctions() {
        // Samples that write no preamble and register no detection yield an empty preamble.
        assertEquals("", preamble(SimpleGripperContribution.class));
        assertEquals("", preamble(SimpleMultiGripperContribution.class));
        InstallationNodeContributionImpl advanced = host.createInstallationNode(AdvancedGripperContribution.class);
        // A separate writer, wrapped in URCapScriptWriter, captures what the contribution alone
        // writes. The installation preamble must then be exactly that text followed by the
        // detection functions.
        com.ur.polyscope.scriptwriter.ScriptWriter own = new com.ur.polyscope.scriptwriter.ScriptWriter();
        new AdvancedGripperContribution().generatePreambleScript(new URCapScriptWriter(own));
        // The \1 backreference forces the release function to reuse the grip function's number.
        String detection = "def is_grip_detected_(\\d+)\\(\\):\n  return get_tool_digital_in\\(advanced_gripper_detection_input\\)\nend\n"
                + "def is_release_detected_\\1\\(\\):\n  return not get_tool_digital_in\\(advanced_gripper_detection_input\\)\nend\n";
        // Pattern.quote makes the contribution's own script match literally, even where it
        // contains regex characters.
        assertTrue(Pattern.matches(Pattern.quote(own.generateScript()) + detection, InstallationHost.generatePreamble(advanced)));
        assertTrue(gripDefined("Simple Gripper"));
        assertTrue(gripDefined("Advanced Gripper"));
        // The advanced sample's TCP is offset 0.15 along z with no rotation; delta 0 demands exact
        // values, and the empty name selects the contribution's single TCP.
        assertArrayEquals(new double[]{0, 0, 0.15, 0, 0, 0}, host.getInjector().getInstance(TcpConfigurationFactoryImpl.class)
                .createTCPConfiguration(AdvancedGripperContribution.class, "").getTCP(), 0);
        // The custom input reaches the contribution: ticking it changes the preamble.
        ((AbstractButton) named(view(advanced), "detectOnInputOne")).doClick();
        assertTrue(InstallationHost.generatePreamble(advanced).startsWith("advanced_gripper_detection_input = 1\n"));
    }

    @Test
    public void capabilitiesRegisterOnlyInsideConfigureGripperAndOnce() {
        // A one-element array lets the anonymous Driver hand its configuration out to the test.
        final GripperConfiguration[] kept = new GripperConfiguration[1];
        Driver driver = register(new Driver("Caps") {
            @Override
            public void configureGripper(GripperConfiguration c, GripperAPIProvider apiProvider) {
                kept[0] = c;
                c.getGripperCapabilities().registerWidthCapability(0, 50, 10, 50, Length.Unit.MM);
                c.getGripperFeedbackCapabilities().registerGripDetectedCapability("grip_ok()");
                // Inside the phase, a second registration of an already registered capability
                // throws, for both width and grip detection.
                assertThrows(CapabilityAlreadyRegistered.class,
                        () -> c.getGripperCapabilities().registerWidthCapability(0, 60, 10, 60, Length.Unit.MM));
                assertThrows(CapabilityAlreadyRegistered.class,
                        () -> c.getGripperFeedbackCapabilities().registerGripDetectedCapability("other()"));
            }
        });
        // The result is discarded; this first pass only runs configureGripper once so that the
        // registrations and their checks happen.
        preamble(driver.getClass());
        // A second pass starts afresh: no repeat, and one detection function only.
        assertEquals(2, preamble(driver.getClass()).split("def is_grip_detected_").length);
        // Once configureGripper has returned, the kept configuration rejects all registration,
        // even of capabilities never registered (speed, release detection).
        assertThrows(CalledOutsideGripperConfigurationPhase.class,
                () -> kept[0].getGripperCapabilities().registerSpeedCapability(1, 2, 1, 2, Speed.Unit.MM_S));
        assertThrows(CalledOutsideGripperConfigurationPhase.class,
                () -> kept[0].getGripperFeedbackCapabilities().registerReleaseDetectedCapability("x()"));
    }

    @Test
    public void customInputConfigurationIsUnusableAfterConfigureInstallation() {
        final CustomUserInputConfiguration[] kept = new CustomUserInputConfiguration[1];
        Driver driver = register(new Driver("Inputs") {
            @Override
            public void configureInstallation(CustomUserInputConfiguration c, SystemConfiguration s,
                                              TCPConfiguration t, GripperAPIProvider apiProvider) {
                kept[0] = c;
                // The registered input is expected as a component named "on" in the installation
                // view.
                c.registerBooleanInput("on", "On", true);
            }
        });
        assertNotNull(named(view(host.createInstallationNode(driver.getClass())), "on"));
        // After configureInstallation returns, the kept configuration throws IllegalStateException
        // both for fillers and for new inputs.
        assertThrows(IllegalStateException.class, () -> kept[0].addFiller());
        assertThrows(IllegalStateException.class, () -> kept[0].registerBooleanInput("late", "Late", false));
    }

    @Test
    public void throwingConfigureInstallationPropagatesAndLeavesInstallationUndefined() {
        final RuntimeException failure = new IllegalArgumentException("bad input");
        // Held in an array so the test can switch the driver's behaviour between two node
        // creations.
        final boolean[] fail = {true};
        Driver driver = register(new Driver("Failing") {
            @Override
            public void configureInstallation(CustomUserInputConfiguration c, SystemConfiguration s,
                                              TCPConfiguration t, GripperAPIProvider apiProvider) {
                if (fail[0]) {
                    throw failure;
                }
            }
        });
        // The same exception instance must reach the caller, unwrapped.
        assertSame(failure, assertThrows(RuntimeException.class, () -> host.createInstallationNode(driver.getClass())));
        // A failed installation leaves the device's grip node undefined.
        assertFalse(gripDefined("Failing"));
        fail[0] = false;
        // The failure is not sticky: once configureInstallation succeeds on a new node, the grip
        // node becomes defined.
        host.createInstallationNode(driver.getClass());
        assertTrue(gripDefined("Failing"));
    }

    @Test
    public void failedConfigureContributionStillGetsServicesAndInstallationRethrows() {
        final RuntimeException failure = new IllegalStateException("no logo");
        Driver driver = register(new Driver("Broken") {
            @Override
            public void configureContribution(ContributionConfiguration c) {
                throw failure;
            }
        });
        // Program-node and toolbar services exist even though configureContribution throws.
        assertTrue(host.getProgramNodeServices().containsKey(driver.getClass()));
        assertTrue(host.getToolbarServices().containsKey(driver.getClass()));
        // Creating the installation node then rethrows that same exception instance.
        assertSame(failure, assertThrows(RuntimeException.class, () -> host.createInstallationNode(driver.getClass())));
    }

    @Test
    public void titleIsCachedAndViewShowsLogoElseDefault() {
        final ImageIcon logo = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
        // A null title, since getTitle is overridden below.
        Driver driver = register(new Driver(null) {
            @Override
            public String getTitle(Locale locale) {
                return locale.getLanguage();
            }

            @Override
            public void configureContribution(ContributionConfiguration c) {
                c.setLogo(logo);
            }
        });
        SwingInstallationNodeService<?, ?> service = host.getInstallationNodeServices().get(driver.getClass());
        // The first call, with German, yields "de"; the English call still yields "de", so the
        // title is computed once and reused.
        assertEquals("de", service.getTitle(Locale.GERMAN));
        assertEquals("de", service.getTitle(Locale.ENGLISH));
        // The logo set in configureContribution must be the icon of the view's first label.
        assertSame(logo, find(view(host.createInstallationNode(driver.getClass())), JLabel.class).get(0).getIcon());
        ImageIcon shown = (ImageIcon) find(view(host.createInstallationNode(SimpleGripperContribution.class)), JLabel.class).get(0).getIcon();
        // For the simple sample, the first label's icon description must end with
        // default_logo.png.
        assertTrue(shown.getDescription().endsWith("default_logo.png"));
    }

    private String preamble(Class<?> serviceClass) {
        // Each call creates a new installation node, so the contribution is configured again and
        // capability registration starts afresh.
        return InstallationHost.generatePreamble(host.createInstallationNode(serviceClass));
    }

    private Driver register(Driver driver) {
        // No service properties are passed.
        host.getBundleContext().registerService(GripperContribution.class, driver, null);
        return driver;
    }

    /** Whether a Grip node of the gripper device with the title is defined. */
    private boolean gripDefined(String title) {
        // Uses the first device whose toString equals the title, gives its grip node a default
        // grip config, and asks its real node's contribution whether it is defined.
        GripperManager manager = host.getDeviceManager(GripperManager.class);
        for (GripperDevice device : manager.getGrippers()) {
            if (device.toString().equals(title)) {
                GripperNode node = manager.getGripperProgramNodeFactory().createGripperNode(device);
                node.setConfig(node.createGripActionConfigBuilder().build());
                return ((URCapProgramNode) ((ProgramNodeProxy<?>) node).createRealNode()).getContribution().isDefined();
            }
        }
        // Reached only when no device has the title.
        throw new AssertionError("No gripper device " + title);
    }

    private static JComponent view(InstallationNodeContributionImpl node) {
        return ((InstallationNodeView) node.getView()).getComponent();
    }


    /** A gripper driver that does nothing; each test overrides what it needs. */
    private static class Driver implements GripperContribution {
        /**
         * May be null; the title test passes null and overrides getTitle.
         */
        private final String title;

        Driver(String title) {
            this.title = title;
        }

        public String getTitle(Locale locale) {
            return title;
        }

        public void configureContribution(ContributionConfiguration configuration) {
        }

        public void configureGripper(GripperConfiguration configuration, GripperAPIProvider apiProvider) {
        }

        /**
         * Unlike the multi-gripper variant, this signature receives a TCPConfiguration.
         */
        public void configureInstallation(CustomUserInputConfiguration configuration, SystemConfiguration systemConfiguration,
                                          TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider) {
        }

        public void generatePreambleScript(ScriptWriter writer) {
        }

        public void generateGripActionScript(ScriptWriter writer, GripActionParameters parameters) {
        }

        public void generateReleaseActionScript(ScriptWriter writer, ReleaseActionParameters parameters) {
        }
    }
}
