/*
 * Joins the single-gripper and multi-gripper contribution interfaces into one type and adds access
 * to the contribution's class.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;

public interface GripperContributionAdapter extends GripperContribution, MultiGripperContribution {

    Class getContributionClass();

}
