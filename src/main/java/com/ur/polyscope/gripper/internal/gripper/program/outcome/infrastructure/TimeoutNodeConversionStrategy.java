/*
 * Persists the timeout outcome node as a named element whose one attribute holds the seconds as
 * text. read parses the text back and rebuilds the node through the range-checked constructor.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.program.outcome.TimeoutNode;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.persist.ProgramComponentConversionStrategy;

/**
 * Saves and loads the "timeout" outcome node with its timeout in seconds as an attribute; the host
 * saves its children.
 */
public class TimeoutNodeConversionStrategy implements ProgramComponentConversionStrategy {

    static final String NODE_NAME = "GripperTimeoutNode";
    static final String TIMEOUT_ATTRIBUTE = "timeout";

    @Override
    public boolean canWrite(ProgramNode node) {
        return node instanceof TimeoutNode;
    }

    @Override
    public void write(ProgramNode node, PersistWriter writer) {
        writer.startNode(NODE_NAME);
        // String.valueOf writes the default as "2.0", and parseDouble in read turns it back into
        // 2.0.
        writer.addAttribute(TIMEOUT_ATTRIBUTE, String.valueOf(((TimeoutNode) node).getSeconds()));
    }

    @Override
    public boolean canRead(String nodeName) {
        return NODE_NAME.equals(nodeName);
    }

    @Override
    public ProgramNode read(PersistReader reader) {
        // Text that is not a number throws NumberFormatException. A number outside 0.1 to 60.0,
        // such as "75.0", makes the constructor throw IllegalArgumentException.
        return new TimeoutNode(Double.parseDouble(reader.getStringAttribute(TIMEOUT_ATTRIBUTE)));
    }
}
