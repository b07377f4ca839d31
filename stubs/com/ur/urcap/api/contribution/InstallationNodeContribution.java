// Stand-in for the host (teach-pendant UI): API contribution behind an installation node.
package com.ur.urcap.api.contribution;

/**
 * The contribution behind an installation node.
 */
public interface InstallationNodeContribution {
}
