// Stand-in for the host (teach-pendant UI): the host's static log.
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static logging to the host log (java.util.logging logger "host").
 */
public final class Log {

    private static final Logger LOGGER = Logger.getLogger("host");

    private Log() {
    }

    public static void error(String message) {
        LOGGER.log(Level.SEVERE, message);
    }

    public static void error(String message, Throwable cause) {
        LOGGER.log(Level.SEVERE, message, cause);
    }
}
