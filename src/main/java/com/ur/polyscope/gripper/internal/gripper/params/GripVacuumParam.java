/*
 * Grip vacuum capability parameter: it reads and builds Pressure values in kilopascals, shown as
 * "kPa", so the base class range-checks and stores plain numbers; copy yields a parameter of the
 * same kind.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.Pressure;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripVacuumCapability;

/**
 * The registered grip vacuum capability: the vacuum used when gripping, with one default.
 */
public class GripVacuumParam extends GripOnlyParam<Pressure> implements GripVacuumCapability {

    private static final com.ur.urcap.api.domain.value.simple.Pressure.Unit UNIT = com.ur.urcap.api.domain.value.simple.Pressure.Unit.KPA;

    public GripVacuumParam(String key, String name, Pressure min, Pressure max, Pressure defaultGripValue) {
        // The single default goes in twice, so getDefaultValue answers it for every operation.
        super(key, name, "kPa", min, max, defaultGripValue, defaultGripValue);
    }

    private GripVacuumParam(GripVacuumParam other) {
        super(other);
    }

    @Override
    public GripVacuumParam copy() {
        return new GripVacuumParam(this);
    }

    @Override
    public double amountOf(Pressure value) {
        // This is the number isInRange compares against min and max.
        return value.getAs(UNIT);
    }

    @Override
    public Pressure valueOf(double amount) {
        return Pressure.from(amount, UNIT);
    }
}
