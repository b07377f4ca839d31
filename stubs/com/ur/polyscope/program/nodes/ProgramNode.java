// Stand-in for the host (teach-pendant UI): a node of the program tree.
package com.ur.polyscope.program.nodes;

import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the program tree: it has a parent (none at the top), ordered children, and writes its
 * script. The host changes the children: through the API's tree nodes (which ask the rules first)
 * or, when loading a program, directly.
 */
public abstract class ProgramNode {

    private ProgramNode parent;
    private final List<ProgramNode> children = new ArrayList<ProgramNode>();

    public ProgramNode getParent() {
        return parent;
    }

    /** The children in program order; the list cannot be changed. */
    public List<ProgramNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Appends the child, taking it from its former parent. */
    public void addChild(ProgramNode child) {
        if (child.parent != null) {
            child.parent.removeChild(child);
        }
        children.add(child);
        child.parent = this;
    }

    public void removeChild(ProgramNode child) {
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    /**
     * Writes the node's script; {@link ScriptWriter#writeChildren()} writes the children where the
     * node wants them.
     */
    public abstract void generateScript(ScriptWriter writer);
}
