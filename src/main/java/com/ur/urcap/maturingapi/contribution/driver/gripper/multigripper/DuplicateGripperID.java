/*
 * Unchecked exception whose message is the gripper ID passed to its constructor.
 */
package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

public class DuplicateGripperID extends RuntimeException {
    public DuplicateGripperID(String gripperID){
        super(gripperID);
    }
}
