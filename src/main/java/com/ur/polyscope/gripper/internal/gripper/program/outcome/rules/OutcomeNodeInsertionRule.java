/*
 * Checks only insertions of outcome nodes. It asks OutcomeNode.findOutcomeParent for the parent's
 * outcome parent and allows the insertion when one is found with detection enabled.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome.rules;

import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeParent;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;

/**
 * An outcome node may be inserted only directly under a gripper node with detection enabled.
 */
public class OutcomeNodeInsertionRule implements ProgramNodeInsertionRule {

    @Override
    public boolean isInsertionAllowed(ProgramNode parent, ProgramNode child) {
        // Other children are not judged by this rule.
        if (!(child instanceof OutcomeNode)) {
            return true;
        }
        OutcomeParent outcomeParent = OutcomeNode.findOutcomeParent(parent);
        // A null result, meaning no outcome parent was found, refuses the insertion.
        return outcomeParent != null && outcomeParent.isFeedbackDetectionEnabled();
    }
}
