/*
 * Persists the detected outcome node as a bare named element. Writing and reading are matched only
 * through NODE_NAME, and no node state is stored.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.program.outcome.SuccessNode;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.persist.ProgramComponentConversionStrategy;

/**
 * Saves and loads the "detected" outcome node. It has no attributes; the host saves its children.
 */
public class SuccessNodeConversionStrategy implements ProgramComponentConversionStrategy {

    /**
     * canRead compares against this name, so a program saved under a different name would not be
     * read back by this strategy.
     */
    static final String NODE_NAME = "GripperSuccessNode";

    @Override
    public boolean canWrite(ProgramNode node) {
        return node instanceof SuccessNode;
    }

    @Override
    public void write(ProgramNode node, PersistWriter writer) {
        // Only the element is opened; nothing else is written.
        writer.startNode(NODE_NAME);
    }

    @Override
    public boolean canRead(String nodeName) {
        return NODE_NAME.equals(nodeName);
    }

    @Override
    public ProgramNode read(PersistReader reader) {
        // The reader is not consulted, since write stored nothing; each read gives a fresh node.
        return new SuccessNode();
    }
}
