// Stand-in for the host (teach-pendant UI): turns display names into identifiers.
package com.ur.lang;

/**
 * Naming helpers for names that end up as identifiers.
 */
public final class NamingUtils {

    private NamingUtils() {
    }

    /**
     * Replaces every character that may not appear in a Java identifier with '_' and puts a '_'
     * in front when the first character may not start one. For example "grip a" gives "grip_a"
     * and "2 fingers" gives "_2_fingers"; an empty name gives "_".
     */
    public static String convertToJavaValidName(String name) {
        StringBuilder result = new StringBuilder(name.length() + 1);
        if (name.isEmpty() || !Character.isJavaIdentifierStart(name.charAt(0))) {
            result.append('_');
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            result.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        return result.toString();
    }
}
