// Stand-in for the host (teach-pendant UI): a program node contribution that gives its tree icon.
package com.ur.polyscope.urcaps.extensions.programnodecontribution;

import javax.swing.Icon;

/**
 * Implemented by program node contributions that show their own icon in the program tree.
 */
public interface IconContribution {

    Icon getIcon(boolean isUndefined);
}
