// Stand-in for the host (teach-pendant UI): a contribution that decides its node's tree shape.
package com.ur.polyscope.program.nodes;

/**
 * Implemented by program node contributions whose node may hold children only at times: the
 * program tree asks it, not the service's configuration, whether a child may go in.
 */
public interface ProgramNodeType {

    boolean isChildrenAllowed();

    /** Whether an empty node shows a placeholder child for the user to fill. */
    boolean isPlaceHolderRequired();
}
