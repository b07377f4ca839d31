/*
 * Unchecked exception carrying only the caller-supplied message, with no cause attached.
 */
package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

public class LessThanTwoGrippers extends RuntimeException{
    public LessThanTwoGrippers(String message){
        super(message);
    }
}
