// Stand-in for the host (teach-pendant UI): API service of a Swing toolbar.
package com.ur.urcap.api.contribution.toolbar.swing;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import javax.swing.Icon;

/**
 * Registered by a plug-in to contribute a toolbar.
 */
public interface SwingToolbarService {

    Icon getIcon();

    void configureContribution(ToolbarConfiguration configuration);

    SwingToolbarContribution createToolbar(ToolbarContext context);
}
