// Stand-in for the host (teach-pendant UI): hands out the host's loggers.
package com.ur.polyscope.java.logger;

import java.util.logging.Level;

/**
 * Creates loggers backed by java.util.logging, named after the class that logs.
 */
public final class LogFactory {

    private LogFactory() {
    }

    public static Logger createLogger(Class<?> owner) {
        final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(owner.getName());
        return new Logger() {
            @Override
            public void error(String message, Throwable cause) {
                logger.log(Level.SEVERE, message, cause);
            }
        };
    }
}
