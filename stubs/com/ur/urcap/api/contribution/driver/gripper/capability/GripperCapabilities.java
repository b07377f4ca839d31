// Stand-in for the host (teach-pendant UI): API registration of a gripper's capabilities.
package com.ur.urcap.api.contribution.driver.gripper.capability;

import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;

/**
 * Registers what a gripper can do; each kind at most once, and only inside configureGripper.
 */
public interface GripperCapabilities {

    WidthCapability registerWidthCapability(double minWidth, double maxWidth, double defaultGripWidth,
                                             double defaultReleaseWidth, Length.Unit unit);

    GripForceCapability registerGrippingForceCapability(double minForce, double maxForce, double defaultGripForce,
                                                        Force.Unit unit);

    SpeedCapability registerSpeedCapability(double minSpeed, double maxSpeed, double defaultGripSpeed,
                                            double defaultReleaseSpeed, Speed.Unit unit);

    GripVacuumCapability registerGrippingVacuumCapability(double minVacuum, double maxVacuum, double defaultGripVacuum,
                                                          Pressure.Unit unit);
}
