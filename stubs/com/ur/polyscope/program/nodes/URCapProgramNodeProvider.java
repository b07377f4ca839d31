// Stand-in for the host (teach-pendant UI): makes the node handed out for a URCap service class.
package com.ur.polyscope.program.nodes;

/**
 * Registered with {@link URCapProgramNodeFactory} for a service class; makes the nodes created for
 * that class.
 */
public interface URCapProgramNodeProvider {

    Object get(Class serviceClass);
}
