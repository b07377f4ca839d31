/*
 * Speed capability parameter: it reads and builds Speed values in millimetres per second, shown as
 * "mm/s", and keeps separate grip and release defaults; copy yields a parameter of the same kind.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.Speed;
import com.ur.urcap.api.contribution.driver.gripper.capability.SpeedCapability;

/**
 * The registered speed capability: how fast the jaws move, with a grip and a release default.
 */
public class SpeedParam extends GripOnlyParam<Speed> implements SpeedCapability {

    private static final com.ur.urcap.api.domain.value.simple.Speed.Unit UNIT = com.ur.urcap.api.domain.value.simple.Speed.Unit.MM_S;

    public SpeedParam(String key, String name, Speed min, Speed max, Speed defaultGripValue, Speed defaultReleaseValue) {
        // Unlike force and vacuum, each operation gets its own default: getDefaultValue answers
        // the release one only for Release.
        super(key, name, "mm/s", min, max, defaultGripValue, defaultReleaseValue);
    }

    private SpeedParam(SpeedParam other) {
        super(other);
    }

    @Override
    public SpeedParam copy() {
        return new SpeedParam(this);
    }

    @Override
    public double amountOf(Speed value) {
        return value.getAs(UNIT);
    }

    @Override
    public Speed valueOf(double amount) {
        return Speed.from(amount, UNIT);
    }
}
