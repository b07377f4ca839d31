package com.ur.polyscope.gripper.internal.gripper.program.outcome;

import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.scriptwriter.ScriptWriter;

/**
 * A program node contribution whose node holds the detection outcome nodes. Its script stores the
 * step count in the timeout variable and runs its children in a loop, which the outcome nodes
 * leave.
 */
public interface OutcomeParent {

    /**
     * The variable holding the step count at the start of the action.
     */
    String getTimeoutVariable();

    /**
     * The script expression that is true once the action was detected.
     */
    String getSuccessCondition();

    /**
     * Writes what follows a detected action (the payload).
     */
    void generateOnSuccessScriptCode(ScriptWriter writer);

    Operation getOperation();

    boolean isFeedbackDetectionEnabled();
}
