// Stand-in for the host (teach-pendant UI): force value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable force: a value in the unit it was made with, readable in any unit. It is the host's
 * implementation of the API Force.
 */
public final class Force implements com.ur.urcap.api.domain.value.simple.Force {

    private final double value;
    private final Unit unit;

    private Force(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public static Force from(double value, com.ur.urcap.api.domain.value.simple.Force.Unit unit) {
        return new Force(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Force.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit));
    }

    /** Equal when both hold the same amount, whatever their units. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Force)) {
            return false;
        }
        Force that = (Force) other;
        return Double.compare(valueIn(Unit.BASE), that.valueIn(Unit.BASE)) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(valueIn(Unit.BASE));
    }

    @Override
    public String toString() {
        return value + " " + unit.symbol;
    }

    private double valueIn(Unit target) {
        return target == unit ? value : value * unit.factor / target.factor;
    }

    /**
     * Units of a force, each with its size in newtons.
     */
    public enum Unit {
        N(1, "N");

        private static final Unit BASE = N;

        private final double factor;
        private final String symbol;

        Unit(double factor, String symbol) {
            this.factor = factor;
            this.symbol = symbol;
        }

        /** The unit with the same name as the API unit. */
        public static Unit internal(com.ur.urcap.api.domain.value.simple.Force.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
