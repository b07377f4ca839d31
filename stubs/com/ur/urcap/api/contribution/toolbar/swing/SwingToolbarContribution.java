// Stand-in for the host (teach-pendant UI): API Swing toolbar of a plug-in.
package com.ur.urcap.api.contribution.toolbar.swing;

import javax.swing.JPanel;

/**
 * A toolbar panel: built once, then opened and closed.
 */
public interface SwingToolbarContribution {

    void buildUI(JPanel panel);

    void openView();

    void closeView();
}
