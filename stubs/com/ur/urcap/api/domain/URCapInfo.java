// Stand-in for the host (teach-pendant UI): API information on a plug-in bundle.
package com.ur.urcap.api.domain;

/**
 * Identifies the plug-in bundle that contributed something.
 */
public interface URCapInfo {

    String getName();

    String getSymbolicName();

    String getVendor();
}
