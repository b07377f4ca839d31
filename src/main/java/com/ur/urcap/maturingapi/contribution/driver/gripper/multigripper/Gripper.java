package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;

import org.osgi.annotation.versioning.ProviderType;

/**
 * A Gripper has a name and an ID.
 * The name is used in static texts in the GUI, while the ID is used in the <code>GripActionParameters</code>
 * and <code>ReleaseActionParameters</code> to indicate which gripper is selected.
 * A gripper can be enabled or disabled.
 * Additionally, each Gripper has a TCPConfiguration and RegisteredCapabilities associated with it.
 */
@ProviderType
public interface Gripper {

    /**
     * @return a String representing the ID of the gripper.
     */
    String getId();

    /**
     * @return a String representing the name given to this gripper.
     */
    String getName();

    /**
     * Represents the TCP configuration for this particular gripper
     * @return TCPConfiguration associated with this gripper.
     */
    TCPConfiguration getTCPConfiguration();

    /**
     * Enables or disables the gripper.
     * @param enabled true to enable the gripper, false to disable it
     */
    void setEnabled(boolean enabled);

    /**
     * Checks if the gripper is enabled or disabled.
     * @return true if the gripper is enabled.
     */
    boolean isEnabled();

    /**
     * Gets the RegisteredCapabilities for this gripper.
     * @return RegisteredCapabilities for this gripper.
     */
    RegisteredCapabilities getRegisteredCapabilities();
}
