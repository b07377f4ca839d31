// Stand-in for the host (teach-pendant UI): the registry of device manager extensions.
package host;

import com.ur.polyscope.urcaps.device.DeviceManagerExtension;
import com.ur.polyscope.urcaps.device.URCapDeviceRegistrationManagerProvider;
import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Keeps the registered extensions; a program node service's configuration gets its registration
 * manager from the extension registered for the asked manager class.
 */
@Singleton
public class URCapDeviceRegistrationManagerProviderImpl implements URCapDeviceRegistrationManagerProvider {

    private final List<DeviceManagerExtension> extensions = new ArrayList<DeviceManagerExtension>();

    @Override
    public synchronized void registerExtension(DeviceManagerExtension extension) {
        extensions.add(extension);
    }

    /**
     * The registration manager of the given class for the driver service of the given class, or
     * null when no extension offers that manager class.
     */
    public synchronized <T extends DeviceRegistrationManager> T getDeviceRegistrationManager(Class<T> managerClass,
            Class<?> deviceDriverServiceClass) {
        for (DeviceManagerExtension extension : extensions) {
            if (extension.getManagerClass().equals(managerClass)) {
                return managerClass.cast(extension.getManagerProvider().get(deviceDriverServiceClass));
            }
        }
        return null;
    }
}
