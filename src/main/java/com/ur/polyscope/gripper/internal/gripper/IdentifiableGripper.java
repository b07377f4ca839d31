package com.ur.polyscope.gripper.internal.gripper;

/**
 * A gripper with an id that is unique across the contribution's grippers and usable in script
 * names.
 */
public interface IdentifiableGripper {

    String getUniqueId();
}
