// Stand-in for the host (teach-pendant UI): API values a release action script is generated with.
package com.ur.urcap.api.contribution.driver.gripper;

import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Speed;

/**
 * The values of one release action. A getter of a capability the gripper did not register throws
 * UnsupportedOperationException.
 */
public interface ReleaseActionParameters {

    Length getWidth();

    Speed getSpeed();

    boolean isReleaseDetectionEnabled();
}
