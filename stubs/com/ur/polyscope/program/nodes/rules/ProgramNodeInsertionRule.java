// Stand-in for the host (teach-pendant UI): a rule on inserting nodes into the program tree.
package com.ur.polyscope.program.nodes.rules;

import com.ur.polyscope.program.nodes.ProgramNode;

/**
 * Extension point: the program tree asks every bound rule before it inserts a node; one refusal
 * refuses the insertion.
 */
public interface ProgramNodeInsertionRule {

    boolean isInsertionAllowed(ProgramNode parent, ProgramNode child);
}
