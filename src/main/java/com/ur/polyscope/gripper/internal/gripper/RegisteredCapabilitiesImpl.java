/*
 * Exposes the capabilities a gripper has registered by reading them from a ParamsDefinition. Each
 * getter passes the definition together with a label to check, which turns a missing capability
 * into an UnsupportedOperationException instead of returning null.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripForceCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripVacuumCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.SpeedCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.WidthCapability;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.RegisteredCapabilities;

public class RegisteredCapabilitiesImpl implements RegisteredCapabilities {

    private final ParamsDefinition paramsDefinition;

    public RegisteredCapabilitiesImpl(ParamsDefinition paramsDefinition) {
        this.paramsDefinition = paramsDefinition;
    }

    @Override
    public WidthCapability getWidthCapability() {
        return check(paramsDefinition.getWidthParamDefinition(), "WIDTH");
    }

    @Override
    public GripForceCapability getGripForceCapability() {
        return check(paramsDefinition.getForceParamDefinition(), "FORCE");
    }

    @Override
    public SpeedCapability getSpeedCapability() {
        return check(paramsDefinition.getSpeedParamDefinition(), "SPEED");
    }

    @Override
    public GripVacuumCapability getGripVacuumCapability() {
        return check(paramsDefinition.getVacuumParamDefinition(), "VACUUM");
    }

    /**
     * A non-null value is returned unchanged, while a null value throws with the label in the
     * message. For example, a missing speed definition makes getSpeedCapability fail with a
     * message ending in SPEED.
     */
    private <T> T check(T capability, String type) {
        if (capability == null) {
            throw new UnsupportedOperationException("This gripper contribution has not registered this capability: " + type);
        }
        return capability;
    }
}
