// Stand-in for the host (teach-pendant UI): gives the program tree title of host nodes.
package com.ur.polyscope.program.commandview;

import com.ur.polyscope.program.nodes.ProgramNode;

/**
 * Extension point: the program tree shows a node with the title of the first bound renderer that
 * can render it.
 */
public interface ProgramTreeNodeRenderer {

    boolean canRender(ProgramNode node);

    String getTitle(ProgramNode node);
}
