package com.ur.polyscope.gripper.internal.gripper.program.outcome.rules;

import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeParent;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;

/**
 * Directly under a gripper node with detection enabled only outcome nodes may be inserted; other
 * nodes go under the outcome nodes.
 */
public class OnlyOutcomeNodesUnderOutcomeParent implements ProgramNodeInsertionRule {

    @Override
    public boolean isInsertionAllowed(ProgramNode parent, ProgramNode child) {
        OutcomeParent outcomeParent = OutcomeNode.findOutcomeParent(parent);
        if (outcomeParent == null || !outcomeParent.isFeedbackDetectionEnabled()) {
            return true;
        }
        return child instanceof OutcomeNode;
    }
}
