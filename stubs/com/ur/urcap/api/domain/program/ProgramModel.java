// Stand-in for the host (teach-pendant UI): API access to the program tree.
package com.ur.urcap.api.domain.program;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.structure.TreeNode;

/**
 * The program tree as seen by a program node contribution.
 */
public interface ProgramModel {

    /**
     * The tree node of the given contribution's program node.
     */
    TreeNode getRootTreeNode(ProgramNodeContribution contribution);
}
