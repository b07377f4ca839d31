package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;

/**
 * Values handed to a contribution's grip or release script. One object serves both actions, so
 * it is both the grip and the release parameters of the API. A getter of a setting the gripper
 * does not support throws UnsupportedOperationException.
 */
public interface ActionParameters extends GripActionParameters, ReleaseActionParameters {

    Force getForce();

    Length getWidth();

    Pressure getVacuum();

    Speed getSpeed();

    boolean isGripDetectionEnabled();

    boolean isReleaseDetectionEnabled();

}
