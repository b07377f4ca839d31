package com.ur.polyscope.gripper.internal.gripper.operations;

import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.program.actions.GripperProgramNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.SuccessNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.TimeoutNode;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.polyscope.gripper.resource.internal.impl.TextResourceImpl;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sets the operation (and, from the detection toggle, the detection flag) of a gripper node and
 * keeps its outcome nodes in step: with detection enabled and supported the node holds a detected
 * and a timeout node, otherwise none. Removing outcome nodes that hold nodes is confirmed by the
 * user first; a refusal changes nothing.
 */
public class SetOperationAction {

    private final GripperProgramNode node;
    private final Operation operation;
    /**
     * The detection flag to set, or null to keep the node's.
     */
    private final Boolean feedbackDetectionEnabled;

    public SetOperationAction(GripperProgramNode node, Operation operation) {
        this(node, operation, null);
    }

    public SetOperationAction(GripperProgramNode node, Operation operation, Boolean feedbackDetectionEnabled) {
        this.node = node;
        this.operation = operation;
        this.feedbackDetectionEnabled = feedbackDetectionEnabled;
    }

    public void execute() {
        TreeNode rootTreeNode = node.getRootTreeNode();
        List<TreeNode> outcomeNodes = getOutcomeNodes(rootTreeNode);
        if (!outcomeNodes.isEmpty() && !isDetectionKept() && holdNodes(outcomeNodes) && !confirmRemoval()) {
            return;
        }

        node.setOperation(operation);
        if (feedbackDetectionEnabled != null) {
            node.setFeedbackDetectionEnabled(feedbackDetectionEnabled);
        }

        // The node's own answer counts: it reports detection only where the operation supports it.
        if (node.isFeedbackDetectionEnabled()) {
            // The flag may be only the new node's default; storing it keeps the outcome nodes'
            // parent in detection when the program is saved and loaded again.
            node.setFeedbackDetectionEnabled(true);
            addMissingOutcomeNodes(rootTreeNode, outcomeNodes);
        } else {
            removeOutcomeNodes(rootTreeNode, outcomeNodes);
        }
    }

    /**
     * Runs execute as one undoable step, then initializes the node's view again, so it shows what
     * the node really has (the user may have kept the old state).
     */
    public void executeAsOneStep() {
        node.getUndoRedoManager().recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                execute();
            }
        });
        node.initializeView();
    }

    /**
     * Asked only while the node holds outcome nodes, i.e. while its detection is enabled.
     */
    private boolean isDetectionKept() {
        boolean enabled = feedbackDetectionEnabled != null ? feedbackDetectionEnabled : node.isFeedbackDetectionEnabled();
        return enabled && node.isFeedbackDetectionSupported(operation);
    }

    private static List<TreeNode> getOutcomeNodes(TreeNode rootTreeNode) {
        List<TreeNode> outcomeNodes = new ArrayList<TreeNode>();
        for (TreeNode child : rootTreeNode.getChildren()) {
            if (child.getProgramNode() instanceof OutcomeNode) {
                outcomeNodes.add(child);
            }
        }
        return outcomeNodes;
    }

    private static boolean holdNodes(List<TreeNode> outcomeNodes) {
        for (TreeNode outcomeNode : outcomeNodes) {
            if (!outcomeNode.getChildren().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The texts name what removes the nodes (the operation change, or removing the detection) and
     * the detection whose outcome nodes go, i.e. the one of the node's current operation.
     */
    private boolean confirmRemoval() {
        TextResource textResource = new TextResourceImpl(Locale.getDefault());
        boolean grip = node.getOperation() == Operation.GRIP;
        String detectedAction = grip ? textResource.gripDetected() : textResource.releaseDetected();
        String removeAction;
        if (feedbackDetectionEnabled == null) {
            removeAction = textResource.changeAction();
        } else {
            removeAction = grip ? textResource.removeGripDetection() : textResource.removeReleaseDetection();
        }
        return node.getGripperContext().getConfirmationDialogCreator().confirm(
                textResource.removeTitle(detectedAction),
                textResource.removeMessage(removeAction, detectedAction),
                removeAction,
                textResource.cancel());
    }

    private void addMissingOutcomeNodes(TreeNode rootTreeNode, List<TreeNode> outcomeNodes) {
        boolean hasSuccessNode = false;
        boolean hasTimeoutNode = false;
        for (TreeNode outcomeNode : outcomeNodes) {
            hasSuccessNode |= outcomeNode.getProgramNode() instanceof SuccessNode;
            hasTimeoutNode |= outcomeNode.getProgramNode() instanceof TimeoutNode;
        }
        if (!hasSuccessNode) {
            rootTreeNode.addChild(new SuccessNode());
        }
        if (!hasTimeoutNode) {
            rootTreeNode.addChild(new TimeoutNode());
        }
    }

    private void removeOutcomeNodes(final TreeNode rootTreeNode, final List<TreeNode> outcomeNodes) {
        if (outcomeNodes.isEmpty()) {
            return;
        }
        // The user may not remove outcome nodes; the veto lets this removal pass.
        node.getTreeModificationVeto().runWithoutVeto(new Runnable() {
            @Override
            public void run() {
                for (TreeNode outcomeNode : outcomeNodes) {
                    rootTreeNode.removeChild(outcomeNode);
                }
            }
        });
    }
}
