// Stand-in for the host (teach-pendant UI): length value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable length: a value in the unit it was made with, readable in any unit. It is the host's
 * implementation of the API Length.
 */
public final class Length implements com.ur.urcap.api.domain.value.simple.Length {

    private final double value;
    private final Unit unit;

    private Length(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public static Length from(double value, Unit unit) {
        return new Length(value, unit);
    }

    public static Length from(double value, com.ur.urcap.api.domain.value.simple.Length.Unit unit) {
        return new Length(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Length.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit));
    }

    /** Equal when both hold the same amount, whatever their units. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Length)) {
            return false;
        }
        Length that = (Length) other;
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
     * Units of a length, each with its size in metres.
     */
    public enum Unit {
        M(1, "m"),
        MM(0.001, "mm");

        private static final Unit BASE = M;

        private final double factor;
        private final String symbol;

        Unit(double factor, String symbol) {
            this.factor = factor;
            this.symbol = symbol;
        }

        /** The unit with the same name as the API unit. */
        public static Unit internal(com.ur.urcap.api.domain.value.simple.Length.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
