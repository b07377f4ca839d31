package com.ur.polyscope.gripper.internal.gripper.program.outcome;

import com.ur.polyscope.program.ProgramNodeContributionProvider;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.util.Optional;

/**
 * A detection outcome node: a child of a gripper node with detection enabled, whose script ends
 * the gripper node's wait loop.
 */
public abstract class OutcomeNode extends ProgramNode {

    /**
     * The gripper node contribution this node belongs to.
     *
     * @throws IllegalStateException when the node is not directly under an outcome parent
     */
    public OutcomeParent getOutcomeParent() {
        OutcomeParent outcomeParent = findOutcomeParent(getParent());
        if (outcomeParent == null) {
            throw new IllegalStateException("An outcome node must be directly under a gripper node");
        }
        return outcomeParent;
    }

    /**
     * The node's contribution as an outcome parent, or null when the node (which may be null) has
     * no such contribution.
     */
    public static OutcomeParent findOutcomeParent(ProgramNode node) {
        if (!(node instanceof ProgramNodeContributionProvider)) {
            return null;
        }
        Optional<OutcomeParent> outcomeParent = ((ProgramNodeContributionProvider) node).getContributionAs(OutcomeParent.class);
        return outcomeParent.isPresent() ? outcomeParent.get() : null;
    }
}
