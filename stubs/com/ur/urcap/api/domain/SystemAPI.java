// Stand-in for the host (teach-pendant UI): API system services offered to a node.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.system.SystemSettings;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;

/**
 * The system part of the host's API.
 */
public interface SystemAPI {

    CapabilityManager getCapabilityManager();

    SystemSettings getSystemSettings();
}
