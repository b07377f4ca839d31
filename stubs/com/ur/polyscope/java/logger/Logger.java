// Stand-in for the host (teach-pendant UI): a named logger of the host.
package com.ur.polyscope.java.logger;

/**
 * Writes a class's messages to the host log.
 */
public interface Logger {
    void error(String message, Throwable cause);
}
