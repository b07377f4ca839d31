// Stand-in for the host (teach-pendant UI): creates the real program node of a URCap service.
package com.ur.polyscope.program.nodes;

/**
 * Makes a new real program node from the program node service registered for the class: its
 * view, its data model and its contribution.
 */
public interface RealProgramNodeProvider {

    ProgramNode get(Class<?> serviceClass);
}
