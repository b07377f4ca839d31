// Stand-in for the host (teach-pendant UI): gives the command view of host nodes.
package com.ur.polyscope.program.commandview;

import com.ur.polyscope.program.nodes.ProgramNode;

import javax.swing.JComponent;

/**
 * Extension point: the command view of a selected node is made by the first bound view that can
 * resolve the node.
 */
public interface ResolveView {

    boolean canResolve(ProgramNode node);

    JComponent createView(ProgramNode node);
}
