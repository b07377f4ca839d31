package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.util.Set;

/**
 * Supplies the grippers of a contribution to its GripperContext.
 */
public interface GripperSetProvider {

    Set<Gripper> getGrippers();
}
