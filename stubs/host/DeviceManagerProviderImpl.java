// Stand-in for the host (teach-pendant UI): keeps the device managers.
package host;

import com.ur.polyscope.urcaps.device.DeviceManagerProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Keeps each device manager under the class it was added as.
 */
@Singleton
public class DeviceManagerProviderImpl implements DeviceManagerProvider {

    private final Map<Class<?>, Object> managers = new LinkedHashMap<Class<?>, Object>();

    @Override
    public synchronized <T> void addAs(T manager, Class<T> managerClass) {
        managers.put(managerClass, manager);
    }

    /** The manager added as the class, or null when none was. */
    public synchronized <T> T getManager(Class<T> managerClass) {
        return managerClass.cast(managers.get(managerClass));
    }
}
