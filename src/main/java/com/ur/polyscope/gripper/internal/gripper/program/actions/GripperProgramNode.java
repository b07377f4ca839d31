/*
 * Declares what a gripper program node exposes to its actions: the chosen operation, payload and
 * feedback-detection settings, access to the program tree, its modification veto, placeholder
 * operations and undo/redo, plus multi-gripper queries and the shared gripper context.
 */
package com.ur.polyscope.gripper.internal.gripper.program.actions;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.program.PlaceholderOperationService;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

public interface GripperProgramNode {
    Operation getOperation();
    void setOperation(Operation operation);
    DomainComponent getPayloadDomainComponent();
    void setPayloadDomainComponent(DomainComponent payload);
    /**
     * Takes an operation, so support for feedback detection is checked per operation, separately
     * from whether detection is currently enabled.
     */
    boolean isFeedbackDetectionSupported(Operation operation);
    boolean isFeedbackDetectionEnabled();
    void setFeedbackDetectionEnabled(boolean feedbackDetection);
    TreeNode getRootTreeNode();
   	TreeModificationVeto getTreeModificationVeto();
    PlaceholderOperationService getPlaceholderOperationService();
    UndoRedoManager getUndoRedoManager();
    void initializeView();
    boolean isMultiGripper();
    boolean isMultiGripperSelectionPossible();
    Gripper getSelectedGripper();
    GripperContext getGripperContext();
}
