// Stand-in for the host (teach-pendant UI): speed value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable speed, the host's implementation of the API Speed.
 */
public final class Speed extends Amount implements com.ur.urcap.api.domain.value.simple.Speed {

    private Speed(double value, Unit unit) {
        super(value, unit.factor);
    }

    public static Speed from(double value, com.ur.urcap.api.domain.value.simple.Speed.Unit unit) {
        return new Speed(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Speed.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit).factor);
    }

    /**
     * Units of a speed, each with its size in metres per second.
     */
    private enum Unit {
        M_S(1),
        MM_S(0.001);

        private final double factor;

        Unit(double factor) {
            this.factor = factor;
        }

        /** The unit with the same name as the API unit. */
        static Unit internal(com.ur.urcap.api.domain.value.simple.Speed.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
