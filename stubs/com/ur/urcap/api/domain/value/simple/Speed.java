// Stand-in for the host (teach-pendant UI): API speed value.
package com.ur.urcap.api.domain.value.simple;

/**
 * A speed: a value in some unit, readable in any of the units.
 */
public interface Speed {

    /**
     * The value converted to the given unit.
     */
    double getAs(Unit unit);

    enum Unit {
        M_S,
        MM_S
    }
}
