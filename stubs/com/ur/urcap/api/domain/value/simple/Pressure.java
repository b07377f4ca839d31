// Stand-in for the host (teach-pendant UI): API pressure value.
package com.ur.urcap.api.domain.value.simple;

/**
 * A pressure: a value in some unit, readable in any of the units.
 */
public interface Pressure {

    /**
     * The value converted to the given unit.
     */
    double getAs(Unit unit);

    enum Unit {
        PA,
        KPA
    }
}
