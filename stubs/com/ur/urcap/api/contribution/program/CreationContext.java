// Stand-in for the host (teach-pendant UI): API context a program node is created in.
package com.ur.urcap.api.contribution.program;

/**
 * How a program node contribution is being created.
 */
public interface CreationContext {

    NodeCreationType getNodeCreationType();

    /**
     * A node is new or loaded from a saved program.
     */
    enum NodeCreationType {
        NEW,
        LOAD
    }
}
