package com.ur.polyscope.gripper.internal.gripper.program.outcome;

import com.ur.polyscope.scriptwriter.ScriptWriter;

/**
 * The "detected" outcome: its children run once the grip (release) is detected, followed by the
 * payload, and the wait loop ends.
 */
public class SuccessNode extends OutcomeNode {

    @Override
    public void generateScript(ScriptWriter writer) {
        OutcomeParent outcomeParent = getOutcomeParent();
        writer.ifCondition(outcomeParent.getSuccessCondition());
        writer.writeChildren();
        outcomeParent.generateOnSuccessScriptCode(writer);
        writer.appendLine("break");
        writer.end();
    }
}
