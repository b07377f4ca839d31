// Stand-in for the host (teach-pendant UI): pressure value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable pressure: a value in the unit it was made with, readable in any unit. It is the host's
 * implementation of the API Pressure.
 */
public final class Pressure implements com.ur.urcap.api.domain.value.simple.Pressure {

    private final double value;
    private final Unit unit;

    private Pressure(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public static Pressure from(double value, com.ur.urcap.api.domain.value.simple.Pressure.Unit unit) {
        return new Pressure(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Pressure.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit));
    }

    /** Equal when both hold the same amount, whatever their units. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Pressure)) {
            return false;
        }
        Pressure that = (Pressure) other;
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
     * Units of a pressure, each with its size in pascals.
     */
    public enum Unit {
        PA(1, "Pa"),
        KPA(1000, "kPa");

        private static final Unit BASE = PA;

        private final double factor;
        private final String symbol;

        Unit(double factor, String symbol) {
            this.factor = factor;
            this.symbol = symbol;
        }

        /** The unit with the same name as the API unit. */
        public static Unit internal(com.ur.urcap.api.domain.value.simple.Pressure.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
