// Stand-in for the host (teach-pendant UI): pressure value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable pressure, the host's implementation of the API Pressure.
 */
public final class Pressure extends Amount implements com.ur.urcap.api.domain.value.simple.Pressure {

    private Pressure(double value, Unit unit) {
        super(value, unit.factor);
    }

    public static Pressure from(double value, com.ur.urcap.api.domain.value.simple.Pressure.Unit unit) {
        return new Pressure(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Pressure.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit).factor);
    }

    /**
     * Units of a pressure, each with its size in pascals.
     */
    private enum Unit {
        PA(1),
        KPA(1000);

        private final double factor;

        Unit(double factor) {
            this.factor = factor;
        }

        /** The unit with the same name as the API unit. */
        static Unit internal(com.ur.urcap.api.domain.value.simple.Pressure.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
