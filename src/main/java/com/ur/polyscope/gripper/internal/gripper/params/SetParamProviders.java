package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.gripper.internal.gripper.params.usecases.AdjustParameterValue;
import com.ur.polyscope.valueobjects.Force;
import com.ur.polyscope.valueobjects.Length;
import com.ur.polyscope.valueobjects.Pressure;
import com.ur.polyscope.valueobjects.Speed;

/**
 * Gives the parameter views one setter per capability, each writing the value a user enters.
 */
public interface SetParamProviders {

    AdjustParameterValue<Pressure> getVacuumParamSetter();

    AdjustParameterValue<Force> getForceParamSetter();

    AdjustParameterValue<Length> getWidthParamSetter();

    AdjustParameterValue<Speed> getSpeedParamSetter();

}
