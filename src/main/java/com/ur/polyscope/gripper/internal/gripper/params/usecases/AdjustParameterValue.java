package com.ur.polyscope.gripper.internal.gripper.params.usecases;

/**
 * Use case of changing one gripper parameter of a program node to a new value.
 */
public interface AdjustParameterValue<T> {

    void setValue(T value);

}
