// Stand-in for the host (teach-pendant UI): API debugging settings of a program node.
package com.ur.urcap.api.contribution.program.configuration.debugging;

/**
 * Whether breakpoints and "start from here" are allowed on the nodes below a program node.
 */
public interface ProgramDebuggingSupport {

    void setAllowBreakpointOnChildNodesInSubtree(boolean allow);

    void setAllowStartFromChildNodesInSubtree(boolean allow);
}
