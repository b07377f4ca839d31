/*
 * Holds a Gripper value that can be read and replaced, plus a flag that tells whether it is
 * defined.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

public interface GripperParam {

    Gripper getValue();

    void setValue(Gripper gripper);

    boolean isDefined();

}
