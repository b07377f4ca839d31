// Stand-in for the host (teach-pendant UI): creates driver installation node builders.
package com.ur.polyscope.installation.urcap.proxy;

import host.DriverNodeBuilderImpl;

/**
 * Creates the builder of a driver's installation node.
 */
public final class DriverNodeFactory {

    private DriverNodeFactory() {
    }

    /** Returns a new builder; each driver gets its own. */
    public static DriverNodeBuilder createBuilder() {
        return new DriverNodeBuilderImpl();
    }
}
