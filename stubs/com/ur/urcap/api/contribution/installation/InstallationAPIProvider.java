// Stand-in for the host (teach-pendant UI): API access the host gives an installation node.
package com.ur.urcap.api.contribution.installation;

import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.SystemAPI;

/**
 * What the host offers an installation node contribution.
 */
public interface InstallationAPIProvider {

    SystemAPI getSystemAPI();

    InstallationAPI getInstallationAPI();
}
