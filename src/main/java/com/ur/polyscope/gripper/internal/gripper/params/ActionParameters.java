package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;

/**
 * Values handed to a contribution's grip or release script. One object serves both actions, so
 * it is both the grip and the release parameters of the API. A getter of a setting the gripper
 * does not support throws UnsupportedOperationException.
 */
public interface ActionParameters extends GripActionParameters, ReleaseActionParameters {
}
