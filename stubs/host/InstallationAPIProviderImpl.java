// Stand-in for the host (teach-pendant UI): what the host offers an installation node contribution.
package host;

import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.system.SystemSettings;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;
import com.ur.urcap.api.domain.system.localization.Localization;

/**
 * Gives an installation node the robot system (its capabilities and settings, the language
 * being English) and the installation (its controllable resources).
 */
public class InstallationAPIProviderImpl implements InstallationAPIProvider, SystemAPI, SystemSettings, InstallationAPI {

    private final CapabilityManager capabilityManager = new RobotCapabilities();
    private final ControllableResourceModel resourceModel = new RobotResources();
    private final Localization localization = new LocalizationImpl();

    @Override
    public SystemAPI getSystemAPI() {
        return this;
    }

    @Override
    public InstallationAPI getInstallationAPI() {
        return this;
    }

    @Override
    public CapabilityManager getCapabilityManager() {
        return capabilityManager;
    }

    @Override
    public SystemSettings getSystemSettings() {
        return this;
    }

    @Override
    public Localization getLocalization() {
        return localization;
    }

    @Override
    public ControllableResourceModel getControllableResourceModel() {
        return resourceModel;
    }

    /** The robot system's capabilities; the drivers of this project ask none. */
    private static final class RobotCapabilities implements CapabilityManager {
    }

    /** The robot's resources; the drivers of this project take none. */
    private static final class RobotResources implements ControllableResourceModel {
    }
}
