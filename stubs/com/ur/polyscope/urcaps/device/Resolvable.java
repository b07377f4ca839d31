// Stand-in for the host (teach-pendant UI): a device that may or may not be installed.
package com.ur.polyscope.urcaps.device;

/**
 * A device is resolvable when the device it refers to is installed.
 */
public interface Resolvable {

    boolean isResolvable();
}
