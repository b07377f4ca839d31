/*
 * Keeps a registry of gripper devices, each paired with the resolved URCap class of the program
 * node service that contributed it. add builds a device from a service: it resolves the service's
 * URCap class, looks up that class's URCapInfo, names the device after the service title, and
 * stores it only if no registered device already has the same contributor symbolic name and id.
 * The lookup methods all search that one map, by device, by service class, or by symbolic name
 * plus id, and return null when nothing matches. The map lives as long as this singleton.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.urcaps.device.URCapServiceProvider;
import com.ur.polyscope.urcaps.nodeservices.URCapClassResolver;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.URCapInfo;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.system.localization.Localization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GripperServiceProviderImpl implements GripperServiceProvider {

    private final URCapServiceProvider urCapServiceProvider;
    /**
     * Keys are devices built by add and values are the resolved class of the contributing service.
     * HashMap iteration order is unspecified, so the order from getGrippers and the first match
     * found by the getDevice scans do not follow insertion order.
     */
    private final HashMap<GripperDevice, Class> deviceMap = new HashMap<GripperDevice, Class>();

    /**
     * Captured once in the constructor, so Swing service titles use the locale that was current
     * when this object was injected.
     */
    private final Locale locale;

    @Inject
    public GripperServiceProviderImpl(URCapServiceProvider provider, Localization localization) {
        this.urCapServiceProvider = provider;
        this.locale = localization.getLocale();
    }

    @Override
    public void add(URCapProgramNodeService service) {
        GripperDevice gripperDevice = createGripperDevice(service);
        //check if real device with same manager, urcapid and deviceid exists.
        String deviceId = getId(gripperDevice);

        // Resolved again so that the duplicate check and the stored value use the same class.
        // Example: two services that resolve to class com.x.Foo in a URCap with symbolic name "s"
        // produce the pair ("s", "com.x.Foo") if the device exposes its id through Identifiable;
        // the first is stored and the second is dropped.
        final Class urCapProgramNodeServiceClass = URCapClassResolver.getURCapClass(service);
        if (!isGripperDevicePresent(urCapProgramNodeServiceClass, deviceId)) {
            deviceMap.put(gripperDevice, urCapProgramNodeServiceClass);
        }
    }

    /**
     * The device id is the fully qualified name of the resolved class, and the name is the service
     * title where one exists, otherwise the URCap name.
     */
    private GripperDevice createGripperDevice(URCapProgramNodeService service) {
        final Class urCapProgramNodeServiceClass = URCapClassResolver.getURCapClass(service);
        URCapInfo urCapInfo = this.urCapServiceProvider.getURCapInfo(urCapProgramNodeServiceClass);
        final String deviceId = urCapProgramNodeServiceClass.getName();
        final String deviceName = getGripperName(service, urCapInfo.getName());
        return new GripperDeviceImpl(urCapInfo, deviceName, deviceId, true);
    }

    /**
     * The Swing check comes first, so a service implementing both interfaces gets its title for
     * the stored locale; a plain ProgramNodeService gets its title with no locale; any other
     * service falls back to the given name.
     */
    private String getGripperName(URCapProgramNodeService service, String name) {
        if (service instanceof SwingProgramNodeService) {
            return ((SwingProgramNodeService)service).getTitle(locale);
        }

        if (service instanceof ProgramNodeService) {
            return ((ProgramNodeService)service).getTitle();
        }

        return name;
    }

    @Override
    public Class getServiceClass(GripperDevice gripperDevice) {
        return deviceMap.get(gripperDevice);
    }

    @Override
    public List<GripperDevice> getGrippers() {
        // Copies the keys into a new list, so the caller gets a read-only snapshot that later add
        // calls do not change.
        return Collections.unmodifiableList(new ArrayList(deviceMap.keySet()));
    }

    @Override
    public GripperDevice getDevice(Class serviceClass) {
        for (Map.Entry<GripperDevice, Class> entry : deviceMap.entrySet()) {
            if (entry.getValue().equals(serviceClass)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public GripperDevice getDevice(String urCapSymbolicName, String id) {
        for (Map.Entry<GripperDevice, Class> entry : deviceMap.entrySet()) {
            GripperDevice gripperDevice = entry.getKey();
            if (isGripperDevice(gripperDevice, urCapSymbolicName, id)) {
                return gripperDevice;
            }
        }
        return null;
    }

    /**
     * equals is called on the device's own values, so a null argument simply fails to match, while
     * a device with a null symbolic name or id would throw.
     */
    private boolean isGripperDevice(GripperDevice gripperDevice, String symbolicName, String id) {
        if (gripperDevice.getContributorInfo().getSymbolicName().equals(symbolicName)
                && getId(gripperDevice).equals(id)) {
            return true;
        }
        return false;
    }

    /**
     * The URCap symbolic name of the service class acts as the manager; every registered device is
     * compared against it and the id.
     */
    private boolean isGripperDevicePresent(Class<?> serviceClass, String deviceId) {
        //check if real device with same manager, urcapid and deviceid exists.
        URCapInfo urCapInfo = this.urCapServiceProvider.getURCapInfo(serviceClass);
        String manager = urCapInfo.getSymbolicName();

        for (GripperDevice gripperDevice : deviceMap.keySet()) {
            if (isGripperDevice(gripperDevice, manager, deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Devices that are not Identifiable fall back to toString, so for them id matching depends on
     * that string.
     */
    private String getId(GripperDevice gripperDevice) {
        if (gripperDevice instanceof Identifiable) {
            return ((Identifiable) gripperDevice).getId();
        } else {
            return gripperDevice.toString();
        }
    }
}
