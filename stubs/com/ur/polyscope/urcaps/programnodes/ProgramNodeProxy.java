// Stand-in for the host (teach-pendant UI): a stand-in node whose real program node comes later.
package com.ur.polyscope.urcaps.programnodes;

/**
 * A node handed out before its real program node exists; the host calls
 * {@link #createRealNode()} when the node goes into the program.
 */
public interface ProgramNodeProxy<T> {

    T getRealProgramNode();

    void setRealProgramNode(T realProgramNode);

    /** Creates the real node on the first call; every call returns it. */
    T createRealNode();
}
