// Stand-in for the host (teach-pendant UI): creates the program nodes of URCap services.
package com.ur.polyscope.program.nodes;

/**
 * Creates program nodes per service class: through the provider registered for the class, else
 * the real node of the class's program node service.
 */
public interface URCapProgramNodeFactory {

    void addProgramNodeProvider(URCapProgramNodeProvider provider, Class<?> serviceClass);

    Object createProgramNode(Class<?> serviceClass);
}
