// Stand-in for the host (teach-pendant UI): a part that brings its listeners up to date.
package com.ur.polyscope.installation.urcap.proxy;

/**
 * Implemented by installation parts that report their current state to their listeners when
 * asked, e.g. once the installation node has been created.
 */
public interface Updatable {

    void update();
}
