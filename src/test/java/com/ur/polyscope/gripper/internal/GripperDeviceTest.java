/*
 * Runs the gripper device API against a host started afresh for each test. Each host has
 * AdvancedGripperContribution's installation node, and the tests work through its GripperManager.
 * The tests check three things: a config set on a proxy gripper node reaches the real node and
 * follows undo, unresolvable devices and null arguments are refused, and a device written with
 * GripperDeviceImpl.write reads back through the injector's ValueParser set.
 */
package com.ur.polyscope.gripper.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.inject.Key;
import com.google.inject.util.Types;
import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.polyscope.urcaps.programnodes.ProgramNodeProxy;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperRegistrationManager;
import com.ur.urcap.api.domain.device.UnresolvedDeviceException;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig.ConfigType;

import host.Host;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GripperDeviceTest {

	private Host host;
	private GripperManager manager;

	@Before
	public void setUp() {
		// A new host per test keeps undo history and installed devices from leaking between tests;
		// tearDown stops it.
		host = Host.start();
		host.createInstallationNode(AdvancedGripperContribution.class);
		manager = host.getDeviceManager(GripperManager.class);
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Devices are found by their toString, which the tests treat as the display name. A missing
	 * name fails the test with an AssertionError.
	 */
	private GripperDevice device(String name) {
		for (GripperDevice device : manager.getGrippers()) {
			if (device.toString().equals(name)) {
				return device;
			}
		}
		throw new AssertionError("No device " + name);
	}

	@Test
	public void configSetBeforeRealNodeReachesItAndIsThenReadFromIt() {
		Set<String> names = new HashSet<String>();
		for (GripperDevice device : manager.getGrippers()) {
			assertTrue(device.isResolvable());
			names.add(device.toString());
		}
		// A set compares the names, so the order of getGrippers does not matter, but extra or
		// missing devices do.
		assertEquals(new HashSet<String>(Arrays.asList("Advanced Gripper", "Simple Gripper", "Multi Gripper")), names);

		GripperNode node = manager.getGripperProgramNodeFactory().createGripperNode(device("Advanced Gripper"));
		// The config is set on the proxy before createRealNode runs. The grip title on the real
		// node then shows that the config was carried over.
		node.setConfig(node.createGripActionConfigBuilder().build());
		ProgramNode real = (ProgramNode) ((ProgramNodeProxy<?>) node).createRealNode();
		assertEquals("Advanced Gripper: Grip", host.getTitle(real));

		node.setConfig(node.createReleaseActionConfigBuilder().build());
		assertEquals("Advanced Gripper: Release", host.getTitle(real));
		// Undo reverts the release config. Reading GRIP_ACTION back from the proxy shows that the
		// proxy reads the config from the real node.
		host.getUndoRedoManager().undo();
		assertEquals(ConfigType.GRIP_ACTION, node.getConfig().getConfigType());

		// With an undefined config the title drops the action suffix and is the device name alone.
		node.setConfig(host.getInjector().getInstance(GripperNodeConfigBuilders.class).createUndefinedConfig());
		assertEquals("Advanced Gripper", host.getTitle(real));
		assertEquals(ConfigType.UNDEFINED, node.getConfig().getConfigType());
	}

	@Test
	public void unresolvableDeviceAndNullArgumentsAreRefused() {
		GripperDevice advanced = device("Advanced Gripper");
		GripperDevice gone = new GripperDeviceImpl(advanced.getContributorInfo(), "Gone", "gone", false);
		// A device built outside the manager, not among the installed ones, must be refused with
		// UnresolvedDeviceException.
		assertThrows(UnresolvedDeviceException.class, () -> manager.getGripperProgramNodeFactory().createGripperNode(gone));

		GripperRegistrationManager registration = host.getProgramNodeConfiguration(AdvancedGripperContribution.class)
				.getDeviceRegistrationManager(GripperRegistrationManager.class);
		assertThrows(IllegalArgumentException.class, () -> registration.registerAsGripper(null));

		GripperNode node = manager.getGripperProgramNodeFactory().createGripperNode(advanced);
		node.setConfig(node.createGripActionConfigBuilder().build());
		// The refused null config must leave the earlier grip config in place.
		assertThrows(IllegalArgumentException.class, () -> node.setConfig(null));
		assertEquals(ConfigType.GRIP_ACTION, node.getConfig().getConfigType());
	}

	@Test
	public void writtenDeviceReadsBackAsInstalledElseUnresolvableWithSavedName() {
		GripperDevice simple = device("Simple Gripper");
		// assertSame demands the very instance the manager holds, not an equal copy.
		assertSame(simple, readBack(simple));

		// A device that is not installed reads back unresolvable, yet it keeps its saved name and
		// its contributor's symbolic name.
		GripperDevice gone = readBack(new GripperDeviceImpl(simple.getContributorInfo(), "Gone Gripper", "gone", true));
		assertFalse(gone.isResolvable());
		assertEquals("Gone Gripper", gone.toString());
		assertEquals(simple.getContributorInfo().getSymbolicName(), gone.getContributorInfo().getSymbolicName());
	}

	@SuppressWarnings("unchecked")
	private GripperDevice readBack(GripperDevice device) {
		// The device is written under the key "gripper" and goes through XML and back, as a saved
		// program would.
		PersistWriter writer = new PersistWriter();
		((GripperDeviceImpl) device).write(writer, "gripper");
		PersistReader reader = PersistReader.fromXml(writer.toXml());
		// The injector's set of ValueParser bindings is searched, and the first parser that
		// accepts the node name reads it. The key it reads must come back as "gripper".
		Set<ValueParser<?>> parsers = (Set<ValueParser<?>>) host.getInjector().getInstance(Key.get(Types.setOf(ValueParser.class)));
		for (ValueParser<?> parser : parsers) {
			if (parser.canRead(reader.getNodeName())) {
				assertEquals("gripper", parser.readKey(reader));
				return (GripperDevice) parser.readValue(reader);
			}
		}
		// Reached only when no bound parser accepts the written node name.
		throw new AssertionError("No parser reads " + reader.getNodeName());
	}
}
