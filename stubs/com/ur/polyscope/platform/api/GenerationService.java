// Stand-in for the host (teach-pendant UI): which hardware generation the host runs on.
package com.ur.polyscope.platform.api;

/**
 * The host's hardware generation.
 */
public interface GenerationService {

    enum Generation {
        G3,
        G5
    }
}
