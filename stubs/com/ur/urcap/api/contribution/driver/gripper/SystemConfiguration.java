// Stand-in for the host (teach-pendant UI): API system models a gripper contribution may use.
package com.ur.urcap.api.contribution.driver.gripper;

import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.resource.ResourceModel;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;

/**
 * The system's capability and resource models, as seen by a gripper contribution.
 */
public interface SystemConfiguration {

    CapabilityManager getCapabilityManager();

    ResourceModel getResourceModel();

    ControllableResourceModel getControllableResourceModel();
}
