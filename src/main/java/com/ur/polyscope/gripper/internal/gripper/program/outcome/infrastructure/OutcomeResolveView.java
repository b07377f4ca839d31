/*
 * Lets the host's command view show outcome nodes. canResolve claims every OutcomeNode, and
 * createView hands the node to the injected GripperActionPanel, whose bound subclass frames the
 * card.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.program.commandview.ResolveView;
import com.ur.polyscope.program.nodes.ProgramNode;

import javax.inject.Inject;
import javax.swing.JComponent;

/**
 * The command view of a selected outcome node: the card of the generation's action panel.
 */
public class OutcomeResolveView implements ResolveView {

    private final GripperActionPanel actionPanel;

    @Inject
    public OutcomeResolveView(GripperActionPanel actionPanel) {
        this.actionPanel = actionPanel;
    }

    @Override
    public boolean canResolve(ProgramNode node) {
        return node instanceof OutcomeNode;
    }

    @Override
    public JComponent createView(ProgramNode node) {
        // The cast relies on canResolve having matched this node; any other node type would raise
        // ClassCastException.
        return actionPanel.createCard((OutcomeNode) node);
    }
}
