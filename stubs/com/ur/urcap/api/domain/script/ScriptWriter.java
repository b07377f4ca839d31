// Stand-in for the host (teach-pendant UI): API writer of robot script.
package com.ur.urcap.api.domain.script;

/**
 * Writes robot script for a node or a preamble.
 */
public interface ScriptWriter {

    /**
     * Appends the text at the current indentation, one line per line of the text (blank lines are
     * dropped).
     */
    void appendLine(String line);

    /**
     * variable = expression
     */
    void assign(String variable, String expression);

    /**
     * Opens a while loop on the condition; closed by end().
     */
    void whileCondition(String condition);

    /**
     * Writes the script of the children of the node being generated.
     */
    void writeChildren();

    void sync();

    /**
     * Closes the block opened last.
     */
    void end();

    /**
     * The script written so far.
     */
    String generateScript();
}
