// Stand-in for the host (teach-pendant UI): API access to the installed gripper devices.
package com.ur.urcap.api.domain.device.gripper;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNodeFactory;
import java.util.List;

/**
 * Lists the gripper devices and creates program nodes for them.
 */
public interface GripperManager {

    List<GripperDevice> getGrippers();

    GripperNodeFactory getGripperProgramNodeFactory();
}
