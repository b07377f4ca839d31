// Stand-in for the host (teach-pendant UI): API gripper device.
package com.ur.urcap.api.domain.device.gripper;

import com.ur.urcap.api.domain.URCapInfo;

/**
 * A gripper registered by a plug-in.
 */
public interface GripperDevice {

    URCapInfo getContributorInfo();

    /**
     * False for a device loaded from a program whose plug-in is not installed.
     */
    boolean isResolvable();
}
