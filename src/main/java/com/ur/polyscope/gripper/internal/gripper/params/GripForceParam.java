/*
 * Grip force capability parameter: it reads and builds Force values in newtons, the unit it shows
 * as "N", so the base class can range-check and store plain numbers; copy yields a parameter of
 * the same kind.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.Force;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripForceCapability;

/**
 * The registered grip force capability: the force used when gripping, with one default.
 */
public class GripForceParam extends GripOnlyParam<Force> implements GripForceCapability {

    private static final com.ur.urcap.api.domain.value.simple.Force.Unit UNIT = com.ur.urcap.api.domain.value.simple.Force.Unit.N;

    public GripForceParam(String key, String name, Force min, Force max, Force defaultGripValue) {
        // Passing the single default twice makes getDefaultValue answer it for Grip and Release
        // alike.
        super(key, name, "N", min, max, defaultGripValue, defaultGripValue);
    }

    private GripForceParam(GripForceParam other) {
        super(other);
    }

    @Override
    public GripForceParam copy() {
        return new GripForceParam(this);
    }

    @Override
    public double amountOf(Force value) {
        return value.getAs(UNIT);
    }

    @Override
    public Force valueOf(double amount) {
        return Force.from(amount, UNIT);
    }
}
