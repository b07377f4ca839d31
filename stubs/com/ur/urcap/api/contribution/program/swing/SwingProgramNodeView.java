// Stand-in for the host (teach-pendant UI): API Swing view of a program node.
package com.ur.urcap.api.contribution.program.swing;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.ProgramNodeContribution;

import javax.swing.JPanel;

/**
 * The Swing view of a program node showing contribution C.
 */
public interface SwingProgramNodeView<C extends ProgramNodeContribution> {

    /**
     * Builds the view onto the panel; the provider gives the contribution the view currently shows.
     */
    void buildUI(JPanel panel, ContributionProvider<C> contributionProvider);
}
