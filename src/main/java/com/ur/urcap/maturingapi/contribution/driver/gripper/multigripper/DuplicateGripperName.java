/*
 * Unchecked exception whose message is the gripper name passed to its constructor.
 */
package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

public class DuplicateGripperName extends RuntimeException {
    public DuplicateGripperName(String gripperName){
        super(gripperName);
    }
}
