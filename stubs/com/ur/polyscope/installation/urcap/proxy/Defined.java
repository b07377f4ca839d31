// Stand-in for the host (teach-pendant UI): something that is defined or not.
package com.ur.polyscope.installation.urcap.proxy;

/**
 * Tells whether a part of the installation is fully and validly set up.
 */
public interface Defined {

    boolean isDefined();
}
