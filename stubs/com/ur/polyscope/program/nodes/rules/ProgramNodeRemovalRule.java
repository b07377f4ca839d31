// Stand-in for the host (teach-pendant UI): a rule on removing nodes from the program tree.
package com.ur.polyscope.program.nodes.rules;

import com.ur.polyscope.program.nodes.ProgramNode;

/**
 * Extension point: the program tree asks every bound rule before it removes a node; one refusal
 * refuses the removal.
 */
public interface ProgramNodeRemovalRule {

    boolean isRemovalAllowed(ProgramNode node);
}
