package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.Force;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripForceCapability;

/**
 * The registered grip force capability: the force used when gripping, with one default.
 */
public class GripForceParam extends GripOnlyParam<Force> implements GripForceCapability {

    public GripForceParam(String key, String name, Force min, Force max, Force defaultGripValue) {
        super(key, name, min, max, defaultGripValue, defaultGripValue);
    }

    private GripForceParam(GripForceParam other) {
        super(other);
    }

    @Override
    public GripForceParam copy() {
        return new GripForceParam(this);
    }

    @Override
    protected double amountOf(Force value) {
        return value.getAs(com.ur.urcap.api.domain.value.simple.Force.Unit.N);
    }
}
