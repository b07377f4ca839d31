/*
 * Tests the bundle's start and stop through the test Host. tearDown stops any host still running
 * and restores the two system properties to their values when the test instance was made, clearing
 * those that were unset, so one test's settings do not leak into the next. The first test checks
 * that the three samples, and a contribution registered after start, each get installation,
 * program-node and toolbar services; that the injector supplies the core bindings with the V5
 * variants; and that ServicesBinder is unregistered while the bundle is still ACTIVE. The second
 * test sets both properties before Host.start and expects no services and the V3 variants.
 */
package com.ur.polyscope.gripper.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleGripperContribution;
import com.ur.polyscope.gripper.internal.dummy_grippers.SimpleMultiGripperContribution;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.G3GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.G5GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNodeFactory;

import host.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceEvent;

public class StartTest {

	/**
	 * Paired by index with saved.
	 */
	private static final String[] PROPERTIES = {"host.settings.dir", "host.generation"};
	/**
	 * JUnit 4 makes a new instance for each test method, so these are the property values as each
	 * test begins.
	 */
	private final String[] saved = {System.getProperty(PROPERTIES[0]), System.getProperty(PROPERTIES[1])};
	private Host host;

	@After
	public void tearDown() {
		// Null when the test already stopped the host itself, or when Host.start failed.
		if (host != null) {
			host.stop();
		}
		for (int i = 0; i < PROPERTIES.length; i++) {
			if (saved[i] == null) {
				System.clearProperty(PROPERTIES[i]);
			} else {
				System.setProperty(PROPERTIES[i], saved[i]);
			}
		}
	}

	/**
	 * The three service maps are keyed by contribution class and are checked together, because
	 * each contribution must appear in all three.
	 */
	private List<Map<Class<?>, ?>> services() {
		return Arrays.asList(host.getInstallationNodeServices(), host.getProgramNodeServices(), host.getToolbarServices());
	}

	@Test
	public void startProxiesSamplesAndLaterContributionsAndStopWithdrawsServicesBinder() throws Exception {
		host = Host.start();
		// The key sets must equal exactly these three sample classes.
		Set<Class<?>> samples = new HashSet<Class<?>>(Arrays.asList(AdvancedGripperContribution.class,
				SimpleGripperContribution.class, SimpleMultiGripperContribution.class));
		for (Map<Class<?>, ?> services : services()) {
			assertEquals(samples, services.keySet());
		}
		// The anonymous subclass gives a class distinct from SimpleGripperContribution, so it gets
		// its own key in each map.
		GripperContribution later = new SimpleGripperContribution() {
		};
		// Registered after start, so this checks that services appear for contributions that
		// arrive later, without a restart.
		host.getBundleContext().registerService(GripperContribution.class, later, null);
		for (Map<Class<?>, ?> services : services()) {
			assertTrue(services.containsKey(later.getClass()));
		}

		Injector injector = host.getInjector();
		assertNotNull(injector.getInstance(GripperManager.class));
		assertNotNull(injector.getInstance(GripperNodeFactory.class));
		assertNotNull(injector.getInstance(TextResource.class));
		// Under the default properties, the injector binds the V5 style and the G5 action panel.
		assertTrue(injector.getInstance(Style.class) instanceof V5Style);
		assertTrue(injector.getInstance(GripperActionPanel.class) instanceof G5GripperActionPanel);

		final BundleContext context = host.getBundleContext();
		final List<Integer> statesWhenWithdrawn = new ArrayList<Integer>();
		// The filter limits events to ServicesBinder; on UNREGISTERING the listener records the
		// bundle state, which shows whether the withdrawal happened before the framework stopped
		// the bundle.
		context.addServiceListener((ServiceEvent event) -> {
			if (event.getType() == ServiceEvent.UNREGISTERING) {
				statesWhenWithdrawn.add(context.getBundle().getState());
			}
		}, "(objectClass=" + ServicesBinder.class.getName() + ")");
		host.stop();
		// Cleared so tearDown does not stop the host a second time.
		host = null;
		// Withdrawn by Activator.stop while the framework still runs.
		assertEquals(Arrays.asList(Bundle.ACTIVE), statesWhenWithdrawn);
	}

	@Test
	public void withoutDummyGripperKeyNoSampleAndOtherGenerationBindsV3() throws Exception {
		// An empty settings directory, so no sample contribution is switched on.
		File empty = Files.createTempDirectory("empty-settings").toFile();
		// deleteOnExit only removes the directory if it is still empty when the JVM exits.
		empty.deleteOnExit();
		System.setProperty("host.settings.dir", empty.getPath());
		// With G3 instead of the default generation, the injector binds V3Style and
		// G3GripperActionPanel.
		System.setProperty("host.generation", "G3");
		host = Host.start();
		for (Map<Class<?>, ?> services : services()) {
			assertTrue(services.isEmpty());
		}
		assertTrue(host.getInjector().getInstance(Style.class) instanceof V3Style);
		assertTrue(host.getInjector().getInstance(GripperActionPanel.class) instanceof G3GripperActionPanel);
	}
}
