// Stand-in for the host (teach-pendant UI): API positions of the robot joints.
package com.ur.urcap.api.domain.value.jointposition;

/**
 * The positions of the robot's joints.
 */
public interface JointPositions {
}
