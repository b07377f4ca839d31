// Stand-in for the host (teach-pendant UI): null-safe equality.
package com.ur.lang;

/**
 * Equality that accepts null on either side.
 */
public final class EqualsUtil {

    private EqualsUtil() {
    }

    /** True when both are null or a equals b. */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
