// Stand-in for the host (teach-pendant UI): the API script writer handed to URCaps.
package com.ur.polyscope.scriptwriter.urcap;

import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * Adapts the host's {@link com.ur.polyscope.scriptwriter.ScriptWriter} to the API's
 * {@link ScriptWriter}: every call goes to the host writer.
 */
public class URCapScriptWriter implements ScriptWriter {

    private final com.ur.polyscope.scriptwriter.ScriptWriter writer;

    public URCapScriptWriter(com.ur.polyscope.scriptwriter.ScriptWriter writer) {
        this.writer = writer;
    }

    @Override
    public void appendLine(String line) {
        writer.appendLine(line);
    }

    @Override
    public void assign(String variable, String expression) {
        writer.assign(variable, expression);
    }

    @Override
    public void whileCondition(String condition) {
        writer.whileCondition(condition);
    }

    @Override
    public void writeChildren() {
        writer.writeChildren();
    }

    @Override
    public void sync() {
        writer.sync();
    }

    @Override
    public void end() {
        writer.end();
    }

    @Override
    public String generateScript() {
        return writer.generateScript();
    }
}
