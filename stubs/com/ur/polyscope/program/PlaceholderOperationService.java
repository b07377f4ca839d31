// Stand-in for the host (teach-pendant UI): the program tree's placeholder operations.
package com.ur.polyscope.program;

/**
 * Offered to program node contributions that change their own subtree (e.g. a gripper node adding
 * its outcome nodes).
 */
public interface PlaceholderOperationService {
}
