// Stand-in for the host (teach-pendant UI): force value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable force, the host's implementation of the API Force.
 */
public final class Force extends Amount implements com.ur.urcap.api.domain.value.simple.Force {

    private Force(double value, Unit unit) {
        super(value, unit.factor);
    }

    public static Force from(double value, com.ur.urcap.api.domain.value.simple.Force.Unit unit) {
        return new Force(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Force.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit).factor);
    }

    /**
     * Units of a force, each with its size in newtons.
     */
    private enum Unit {
        N(1);

        private final double factor;

        Unit(double factor) {
            this.factor = factor;
        }

        /** The unit with the same name as the API unit. */
        static Unit internal(com.ur.urcap.api.domain.value.simple.Force.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
