/*
 * Action parameters that also give the Gripper the action targets.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

public interface MultiGripperActionParameters extends ActionParameters {

    Gripper getGripper();

}
