// Stand-in for the host (teach-pendant UI): API device registration of gripper program nodes.
package com.ur.urcap.api.contribution.driver.gripper.conformant;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.device.DeviceRegistrationManager;

/**
 * Registers a plug-in's program node as a gripper device.
 */
public interface GripperRegistrationManager extends DeviceRegistrationManager {

    <T extends ProgramNodeContribution & GripperConfigurable> GripperRegistrationConfiguration registerAsGripper(
            Class<T> gripperProgramNodeClass);
}
