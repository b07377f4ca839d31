// Stand-in for the host (teach-pendant UI): the program tree's rendering trigger.
package host;

import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;

/**
 * The host's program tree rendering trigger.
 */
public class ProgramTreeRenderingTriggererImpl implements ProgramTreeRenderingTriggerer {
}
