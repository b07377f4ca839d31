// Stand-in for the host (teach-pendant UI): API contribution behind a program node.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * The contribution behind a program node: its view life cycle, title, validity and script.
 */
public interface ProgramNodeContribution {

    void openView();

    void closeView();

    String getTitle();

    boolean isDefined();

    void generateScript(ScriptWriter writer);
}
