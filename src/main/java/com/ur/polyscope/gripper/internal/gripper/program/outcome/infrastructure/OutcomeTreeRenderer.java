/*
 * Gives the program tree a title for each outcome node. It turns the parent's operation into an
 * action word and passes that word to the timeout or detected text of TextResource; the timeout
 * title also carries the node's seconds.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.TimeoutNode;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.program.nodes.ProgramNode;

import javax.inject.Inject;

/**
 * Program tree titles of the outcome nodes, e.g. "Grip detected" and "Grip timeout (2.0 s)".
 */
public class OutcomeTreeRenderer implements ProgramTreeNodeRenderer {

    private final TextResource textResource;

    @Inject
    public OutcomeTreeRenderer(TextResource textResource) {
        this.textResource = textResource;
    }

    @Override
    public boolean canRender(ProgramNode node) {
        return node instanceof OutcomeNode;
    }

    @Override
    public String getTitle(ProgramNode node) {
        // The action word always comes from the outcome parent, so both outcome nodes under one
        // gripper node share it.
        String action = getActionName(((OutcomeNode) node).getOutcomeParent().getOperation());
        if (node instanceof TimeoutNode) {
            // The title includes the current timeout, so it follows each accepted edit made on the
            // card.
            return textResource.onTimeout(action, ((TimeoutNode) node).getSeconds());
        }
        return textResource.onDetected(action);
    }

    private String getActionName(Operation operation) {
        switch (operation) {
            case GRIP:
                return textResource.grip();
            case RELEASE:
                return textResource.release();
            // Any operation other than GRIP or RELEASE gets the undefined text.
            default:
                return textResource.undefined();
        }
    }
}
