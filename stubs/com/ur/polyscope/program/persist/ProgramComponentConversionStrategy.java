// Stand-in for the host (teach-pendant UI): saves and loads host nodes of the program.
package com.ur.polyscope.program.persist;

import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.program.nodes.ProgramNode;

/**
 * Extension point for saving and loading program nodes. {@link #write} starts the node's element
 * and adds its attributes; the host then writes the children and ends the element.
 * {@link #read} makes the node from the element's attributes; the host then adds the children.
 */
public interface ProgramComponentConversionStrategy {

    boolean canWrite(ProgramNode node);

    void write(ProgramNode node, PersistWriter writer);

    boolean canRead(String nodeName);

    ProgramNode read(PersistReader reader);
}
