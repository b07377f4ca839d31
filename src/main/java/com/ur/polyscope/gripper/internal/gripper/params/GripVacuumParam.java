package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.Pressure;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripVacuumCapability;

/**
 * The registered grip vacuum capability: the vacuum used when gripping, with one default.
 */
public class GripVacuumParam extends GripOnlyParam<Pressure> implements GripVacuumCapability {

    public GripVacuumParam(String key, String name, Pressure min, Pressure max, Pressure defaultGripValue) {
        super(key, name, min, max, defaultGripValue, defaultGripValue);
    }

    private GripVacuumParam(GripVacuumParam other) {
        super(other);
    }

    @Override
    public GripVacuumParam copy() {
        return new GripVacuumParam(this);
    }

    @Override
    protected double amountOf(Pressure value) {
        return value.getAs(com.ur.urcap.api.domain.value.simple.Pressure.Unit.PA);
    }
}
