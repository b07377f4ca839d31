// Stand-in for the host (teach-pendant UI): string helpers.
package com.ur.lang;

/**
 * Small string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
