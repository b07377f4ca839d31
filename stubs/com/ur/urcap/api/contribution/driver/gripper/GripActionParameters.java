// Stand-in for the host (teach-pendant UI): API values a grip action script is generated with.
package com.ur.urcap.api.contribution.driver.gripper;

import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;

/**
 * The values of one grip action. A getter of a capability the gripper did not register throws
 * UnsupportedOperationException.
 */
public interface GripActionParameters {

    Length getWidth();

    Force getForce();

    Speed getSpeed();

    Pressure getVacuum();

    boolean isGripDetectionEnabled();
}
