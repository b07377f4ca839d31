package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

import com.ur.urcap.api.contribution.driver.gripper.capability.GripForceCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripVacuumCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.SpeedCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.WidthCapability;

/**
 * This interface provides access to the registered capabilities of a gripper.
 * If a particular capability has not been registered, the corresponding method returns null.
 * <ul>
 * <li><code>WidthCapability</code> - Capability of the gripper to move its jaws.
 * <li><code>GripForceCapability</code> - Capability to use force when gripping an object.
 * <li><code>SpeedCapability</code> - Capability of the gripper to move its jaws at a certain speed.
 * <li><code>GripVacuumCapability</code> - Capability of the gripper to use vacuum when gripping an object.
 * </ul>
 */
public interface RegisteredCapabilities {
    /**
     * @return the registered <code>WidthCapability</code> if any. Null otherwise
     */
    WidthCapability getWidthCapability();

    /**
     * @return the registered <code>GripForceCapability</code> if any. Null otherwise
     */
    GripForceCapability getGripForceCapability();

    /**
     * @return the registered <code>SpeedCapability</code> if any. Null otherwise
     */
    SpeedCapability getSpeedCapability();

    /**
     * @return the registered <code>GripVacuumCapability</code> if any. Null otherwise
     */
    GripVacuumCapability getGripVacuumCapability();
}
