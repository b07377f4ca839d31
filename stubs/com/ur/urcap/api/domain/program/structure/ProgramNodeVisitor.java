// Stand-in for the host (teach-pendant UI): API visitor of the program tree.
package com.ur.urcap.api.domain.program.structure;

/**
 * Visits the nodes of a program tree.
 */
public interface ProgramNodeVisitor {
}
