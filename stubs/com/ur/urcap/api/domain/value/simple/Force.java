// Stand-in for the host (teach-pendant UI): API force value.
package com.ur.urcap.api.domain.value.simple;

/**
 * A force: a value in some unit, readable in any of the units.
 */
public interface Force {

    /**
     * The value converted to the given unit.
     */
    double getAs(Unit unit);

    enum Unit {
        N
    }
}
