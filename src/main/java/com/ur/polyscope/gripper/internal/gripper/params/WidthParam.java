/*
 * Width capability parameter: it reads and builds Length values in millimetres, shown as "mm", and
 * keeps separate grip and release defaults; copy yields a parameter of the same kind.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.Length;
import com.ur.urcap.api.contribution.driver.gripper.capability.WidthCapability;

/**
 * The registered width capability: the jaw opening, with a grip and a release default.
 */
public class WidthParam extends GripOnlyParam<Length> implements WidthCapability {

    private static final com.ur.urcap.api.domain.value.simple.Length.Unit UNIT = com.ur.urcap.api.domain.value.simple.Length.Unit.MM;

    public WidthParam(String key, String name, Length min, Length max, Length defaultGripValue, Length defaultReleaseValue) {
        // Each operation keeps its own default; getDefaultValue answers the release one for
        // Release and the grip one otherwise, Undefined included.
        super(key, name, "mm", min, max, defaultGripValue, defaultReleaseValue);
    }

    private WidthParam(WidthParam other) {
        super(other);
    }

    @Override
    public WidthParam copy() {
        return new WidthParam(this);
    }

    @Override
    public double amountOf(Length value) {
        return value.getAs(UNIT);
    }

    @Override
    public Length valueOf(double amount) {
        return Length.from(amount, UNIT);
    }
}
