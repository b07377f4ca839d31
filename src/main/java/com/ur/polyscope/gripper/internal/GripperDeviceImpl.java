/*
 * Immutable gripper device value holding the contributing URCap's info, a display name, an id and
 * a resolvable flag, which it can write out as one XML node. The element and attribute names are
 * package-visible so GripperDeviceParser reads the same node back and finds the live device by
 * symbolic name and id.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.persistence.XmlSerializable;
import com.ur.polyscope.urcaps.device.Resolvable;
import com.ur.urcap.api.domain.URCapInfo;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;

public class GripperDeviceImpl implements GripperDevice, XmlSerializable, Identifiable, Resolvable {

	final static String XML_ELEMENT_NAME = "GripperDevice";
	final static String KEY_ATTR = "key";
	final static String NAME_ATTR = "name";
	final static String SYMBOLIC_NAME_ATTR = "symbolicName";
	final static String VENDOR_ATTR = "vendor";
	final static String ID_ATTR = "id";

	private final URCapInfo urCapInfo;
	private final String gripperName;
	/**
	 * The parser sets this to false when it rebuilds a device for which no matching live gripper
	 * was found.
	 */
	private final boolean isResolvable;
	private final String id;

	public GripperDeviceImpl(URCapInfo urCapInfo, String gripperName, String id, boolean isResolvable) {
		this.urCapInfo = urCapInfo;
		this.gripperName = gripperName;
		this.isResolvable = isResolvable;
		this.id = id;
	}

	@Override
	public URCapInfo getContributorInfo() {
		return urCapInfo;
	}

	String name() {
		return gripperName;
	}

	@Override
	public String toString() {
		return gripperName;
	}

	@Override
	public boolean isResolvable() {
		return isResolvable;
	}

	@Override
	public void write(PersistWriter writer, String key) {
		writer.startNode(XML_ELEMENT_NAME);
		writer.addAttribute(KEY_ATTR, key);
		writer.addAttribute(NAME_ATTR, gripperName);
		writer.addAttribute(SYMBOLIC_NAME_ATTR, urCapInfo.getSymbolicName());
		writer.addAttribute(ID_ATTR, id);
		writer.addAttribute(VENDOR_ATTR, urCapInfo.getVendor());
		writer.endNode();
	}

	@Override
	public String getId() {
		return id;
	}
}
