package com.ur.polyscope.gripper.internal.gripper.program.outcome.rules;

import com.ur.polyscope.gripper.internal.gripper.program.actions.TreeModificationVeto;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.rules.ProgramNodeRemovalRule;

import javax.inject.Singleton;

/**
 * The user cannot remove outcome nodes: they come and go with the gripper node's detection. The
 * gripper code removes them through {@link #runWithoutVeto(Runnable)}. One instance serves as the
 * host's removal rule and as the veto the gripper nodes hand out, so it is a singleton.
 */
@Singleton
public class OutcomeNodesCannotBeRemoved implements ProgramNodeRemovalRule, TreeModificationVeto {

    private boolean vetoLifted;

    @Override
    public boolean isRemovalAllowed(ProgramNode node) {
        return vetoLifted || !(node instanceof OutcomeNode);
    }

    @Override
    public void runWithoutVeto(Runnable modification) {
        // Keeps the former state, so a nested call does not restore the veto too early.
        boolean wasLifted = vetoLifted;
        vetoLifted = true;
        try {
            modification.run();
        } finally {
            vetoLifted = wasLifted;
        }
    }
}
