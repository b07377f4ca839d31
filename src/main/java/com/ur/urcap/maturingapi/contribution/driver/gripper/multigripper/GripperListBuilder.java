package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

/**
 * A builder used to create grippers in a GripperList.
 * Used to dynamically populate the grippers in a GripperList.
 *
 */
public interface GripperListBuilder {
    /**
     * Adds a Gripper to the ordered GripperList being built.
     *
     * @param id The ID of the gripper to be created.
     * @param name The name of the gripper to be added to the gui.
     *
     * @return The Gripper corresponding to the ID and name.
     */
     Gripper createGripper(String id, String name);

     /**
     * @return The ordered list of the grippers created with createGripper(), in the same order.
     */
     GripperList buildList();
}
