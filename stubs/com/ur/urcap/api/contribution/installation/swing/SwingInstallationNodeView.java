// Stand-in for the host (teach-pendant UI): API Swing view of an installation node.
package com.ur.urcap.api.contribution.installation.swing;

import com.ur.urcap.api.contribution.InstallationNodeContribution;

/**
 * The Swing view of an installation node showing contribution C.
 */
public interface SwingInstallationNodeView<C extends InstallationNodeContribution> {
}
