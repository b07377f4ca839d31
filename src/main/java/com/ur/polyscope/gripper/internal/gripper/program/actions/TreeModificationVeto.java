package com.ur.polyscope.gripper.internal.gripper.program.actions;

/**
 * The guard of the gripper node's subtree: the user may not remove its outcome nodes. The gripper
 * code itself removes them through this veto, which lets the change pass.
 */
public interface TreeModificationVeto {

    /**
     * Runs the change with the veto lifted; the veto holds again once the change returns or
     * throws.
     */
    void runWithoutVeto(Runnable modification);
}
