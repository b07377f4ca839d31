/*
 * Reads a saved GripperDevice XML node back into a device. It first asks the injected
 * GripperServiceProvider for the live device with the saved symbolic name and id; when none is
 * found, it returns a placeholder GripperDeviceImpl built from the saved attributes and marked not
 * resolvable.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.urcaps.contributions.URCapInformation;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.urcap.api.domain.URCapInfo;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GripperDeviceParser implements ValueParser<GripperDevice> {

	/**
	 * Static and set through a static injection method, so every parser instance shares it, and
	 * readValue needs it set before the first call.
	 */
	private static GripperServiceProvider gripperServiceProvider;

	@Inject
	public static void setGripperServiceProvider(GripperServiceProvider gripperServiceProvider) {
		GripperDeviceParser.gripperServiceProvider = gripperServiceProvider;
	}

	@Override
	public boolean canRead(String nodeName) {
		return GripperDeviceImpl.XML_ELEMENT_NAME.equals(nodeName);
	}

	@Override
	public String readKey(PersistReader reader) {
		return reader.getStringAttribute(GripperDeviceImpl.KEY_ATTR);
	}

	@Override
	public GripperDevice readValue(PersistReader reader) {
		String name = reader.getStringAttribute(GripperDeviceImpl.NAME_ATTR);
		String symbolicName = reader.getStringAttribute(GripperDeviceImpl.SYMBOLIC_NAME_ATTR);
		String id = reader.getStringAttribute(GripperDeviceImpl.ID_ATTR);
		String vendor = reader.getStringAttribute(GripperDeviceImpl.VENDOR_ATTR);

		Map<String, String> contributorInfo = new HashMap<>();
		contributorInfo.put("name", name);
		contributorInfo.put("Bundle-SymbolicName", symbolicName);
		contributorInfo.put("vendor", vendor);

		URCapInfo urCapInfo = new URCapInformation(contributorInfo);
		// For example, a saved symbolicName my.gripper with id g1 and no such gripper installed
		// gives null here, so the placeholder below keeps the saved name, vendor and id.
		GripperDevice device = gripperServiceProvider.getDevice(symbolicName, id);

		if(device == null) {
			device = new GripperDeviceImpl(urCapInfo, name, id, false);
		}

		return device;
	}
}
