// Stand-in for the host (teach-pendant UI): API length value.
package com.ur.urcap.api.domain.value.simple;

/**
 * A length: a value in some unit, readable in any of the units.
 */
public interface Length {

    /**
     * The value converted to the given unit.
     */
    double getAs(Unit unit);

    enum Unit {
        M,
        MM
    }
}
