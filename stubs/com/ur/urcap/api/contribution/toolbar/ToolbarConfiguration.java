// Stand-in for the host (teach-pendant UI): API configuration of a toolbar service.
package com.ur.urcap.api.contribution.toolbar;

/**
 * Set up by a toolbar service in configureContribution.
 */
public interface ToolbarConfiguration {

    void setToolbarHeight(int height);
}
