// Stand-in for the host (teach-pendant UI): builds the indented text of a robot script.
package com.ur.polyscope.scriptwriter;

import com.ur.polyscope.program.nodes.ProgramNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects script lines, indenting the bodies of blocks ({@code if}, {@code while}) until their
 * {@link #end()}. It also walks the program tree: {@link #writeNode(ProgramNode)} has a node write
 * itself, and {@link #writeChildren()} then writes the children of that node.
 */
public class ScriptWriter {

    private static final String INDENT = "  ";

    private final List<String> lines = new ArrayList<String>();
    private int depth;
    private ProgramNode currentNode;

    /** Starts a block run when the condition holds. */
    public void ifCondition(String condition) {
        appendLine("if " + condition + ":");
        depth++;
    }

    /** Starts a block run as long as the condition holds. */
    public void whileCondition(String condition) {
        appendLine("while " + condition + ":");
        depth++;
    }

    public void assign(String variable, String expression) {
        appendLine(variable + " = " + expression);
    }

    /** Waits for the next control cycle. */
    public void sync() {
        appendLine("sync()");
    }

    /** Ends the innermost open block. */
    public void end() {
        depth--;
        appendLine("end");
    }

    /**
     * Adds the text at the current indentation. A text of several lines (e.g. another writer's
     * script) is added line by line; blank lines are left out.
     */
    public void appendLine(String text) {
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(INDENT.repeat(depth) + line);
            }
        }
    }

    /** Has the node write its script; its {@link #writeChildren()} writes its children. */
    public void writeNode(ProgramNode node) {
        ProgramNode parentNode = currentNode;
        currentNode = node;
        try {
            node.generateScript(this);
        } finally {
            currentNode = parentNode;
        }
    }

    /** Writes the children of the node being written, in order; nothing outside a node. */
    public void writeChildren() {
        if (currentNode == null) {
            return;
        }
        for (ProgramNode child : new ArrayList<ProgramNode>(currentNode.getChildren())) {
            writeNode(child);
        }
    }

    /** The script written so far, one line per statement, each ended by a newline. */
    public String generateScript() {
        StringBuilder script = new StringBuilder();
        for (String line : lines) {
            script.append(line).append('\n');
        }
        return script.toString();
    }
}
