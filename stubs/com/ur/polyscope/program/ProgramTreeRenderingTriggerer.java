// Stand-in for the host (teach-pendant UI): asks the program tree to show its nodes anew.
package com.ur.polyscope.program;

/**
 * Used by parts whose changes alter how program nodes look in the program tree (titles, defined
 * states).
 */
public interface ProgramTreeRenderingTriggerer {

    void triggerRendering();
}
