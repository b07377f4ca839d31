// Stand-in for the host (teach-pendant UI): API configuration of an installation node service.
package com.ur.urcap.api.contribution.installation;

/**
 * Set up by an installation node service in configureContribution.
 */
public interface ContributionConfiguration {
}
