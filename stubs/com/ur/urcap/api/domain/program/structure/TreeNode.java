// Stand-in for the host (teach-pendant UI): API node of the program tree.
package com.ur.urcap.api.domain.program.structure;

import com.ur.polyscope.program.nodes.ProgramNode;

import java.util.List;

/**
 * A node of the program tree with its children. Adding or removing a child the bound insertion or
 * removal rules refuse throws IllegalStateException.
 */
public interface TreeNode {

    /**
     * A locked child sequence cannot be rearranged by the user.
     */
    void setChildSequenceLocked(boolean locked);

    boolean isChildSequenceLocked();

    List<TreeNode> getChildren();

    /**
     * Appends the node as the last child and returns its tree node.
     */
    TreeNode addChild(ProgramNode node);

    void removeChild(TreeNode child);

    ProgramNode getProgramNode();
}
