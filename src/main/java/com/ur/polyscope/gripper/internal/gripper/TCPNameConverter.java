/*
 * Turns a gripper name into a TCP name by replacing hyphens with underscores, dropping leading
 * underscores, and letting NamingUtils make the result a valid Java name.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.lang.NamingUtils;

import org.apache.commons.lang3.StringUtils;

public class TCPNameConverter {

    public String convert(String gripperName) {
        String strippedName = stripUnderscoreAndMinusFromStart(gripperName);
        return NamingUtils.convertToJavaValidName(strippedName);
    }

    private String stripUnderscoreAndMinusFromStart(String gripperName) {
        // Every hyphen, not only a leading one, becomes an underscore. For example, "-my-grip"
        // becomes "_my_grip" and then "my_grip"; a null name throws a NullPointerException here.
        String convertedMinus = gripperName.replace("-", "_");
        return StringUtils.stripStart(convertedMinus, "_");
    }
}
