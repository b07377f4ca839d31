package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

/**
 * An ordered list of grippers, built with a <code>GripperListBuilder</code>.
 */
public interface GripperList extends Iterable<Gripper>{

}
