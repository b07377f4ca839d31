// Stand-in for the host (teach-pendant UI): API installation services offered to a node.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.resource.ControllableResourceModel;

/**
 * The installation part of the host's API.
 */
public interface InstallationAPI {

    ControllableResourceModel getControllableResourceModel();
}
