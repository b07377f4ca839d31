// Stand-in for the host (teach-pendant UI): length value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable length, the host's implementation of the API Length.
 */
public final class Length extends Amount implements com.ur.urcap.api.domain.value.simple.Length {

    private Length(double value, Unit unit) {
        super(value, unit.factor);
    }

    public static Length from(double value, Unit unit) {
        return new Length(value, unit);
    }

    public static Length from(double value, com.ur.urcap.api.domain.value.simple.Length.Unit unit) {
        return new Length(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Length.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit).factor);
    }

    /**
     * Units of a length, each with its size in metres.
     */
    public enum Unit {
        M(1),
        MM(0.001);

        private final double factor;

        Unit(double factor) {
            this.factor = factor;
        }

        /** The unit with the same name as the API unit. */
        public static Unit internal(com.ur.urcap.api.domain.value.simple.Length.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
