package com.ur.polyscope.gripper.internal.gripper;

/**
 * A gripper that may stand for one no longer present in the contribution's gripper list.
 */
public interface Resolvable {

    boolean isResolvable();
}
