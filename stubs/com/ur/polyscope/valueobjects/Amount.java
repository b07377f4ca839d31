// Stand-in for the host (teach-pendant UI): the common part of the value objects with units.
package com.ur.polyscope.valueobjects;

/**
 * An immutable amount: a value in the unit it was made with (given by the unit's size in the base
 * unit of its kind), readable in any unit of that kind. Amounts of one kind are equal when they
 * hold the same amount, whatever their units.
 */
abstract class Amount {

    private final double value;
    private final double factor;

    Amount(double value, double factor) {
        this.value = value;
        this.factor = factor;
    }

    /** The value in the unit of the given size; exact in the unit it was made with. */
    final double valueIn(double targetFactor) {
        return targetFactor == factor ? value : value * factor / targetFactor;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && Double.compare(valueIn(1), ((Amount) other).valueIn(1)) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(valueIn(1));
    }
}
