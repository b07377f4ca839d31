// Stand-in for the host (teach-pendant UI): speed value object with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable speed: a value in the unit it was made with, readable in any unit. It is the host's
 * implementation of the API Speed.
 */
public final class Speed implements com.ur.urcap.api.domain.value.simple.Speed {

    private final double value;
    private final Unit unit;

    private Speed(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public static Speed from(double value, com.ur.urcap.api.domain.value.simple.Speed.Unit unit) {
        return new Speed(value, Unit.internal(unit));
    }

    @Override
    public double getAs(com.ur.urcap.api.domain.value.simple.Speed.Unit targetUnit) {
        return valueIn(Unit.internal(targetUnit));
    }

    /** Equal when both hold the same amount, whatever their units. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Speed)) {
            return false;
        }
        Speed that = (Speed) other;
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
     * Units of a speed, each with its size in metres per second.
     */
    public enum Unit {
        M_S(1, "m/s"),
        MM_S(0.001, "mm/s");

        private static final Unit BASE = M_S;

        private final double factor;
        private final String symbol;

        Unit(double factor, String symbol) {
            this.factor = factor;
            this.symbol = symbol;
        }

        /** The unit with the same name as the API unit. */
        public static Unit internal(com.ur.urcap.api.domain.value.simple.Speed.Unit unit) {
            return valueOf(unit.name());
        }
    }
}
