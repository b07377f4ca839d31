// Stand-in for the host (teach-pendant UI): a program node view that shows its contributor's logo.
package com.ur.polyscope.urcaps.contributions;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.Icon;

/**
 * A Swing program node view that also gives a logo for the host to show beside it.
 */
public interface SwingProgramNodeViewHasLogo<C extends ProgramNodeContribution> extends SwingProgramNodeView<C> {

    Icon getLogo();
}
