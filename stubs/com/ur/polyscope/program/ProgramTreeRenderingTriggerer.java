// Stand-in for the host (teach-pendant UI): the program tree's rendering trigger.
package com.ur.polyscope.program;

/**
 * Handed to parts whose changes alter how program nodes look in the program tree (titles, defined
 * states).
 */
public interface ProgramTreeRenderingTriggerer {
}
