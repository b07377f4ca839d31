// Stand-in for the host (teach-pendant UI): how a program node contribution is being created.
package host;

import com.ur.urcap.api.contribution.program.CreationContext;

/**
 * Tells a program node contribution whether it is new or loaded from a saved program.
 */
public class ProgramCreationContext implements CreationContext {

    private final NodeCreationType nodeCreationType;

    public ProgramCreationContext(NodeCreationType nodeCreationType) {
        this.nodeCreationType = nodeCreationType;
    }

    @Override
    public NodeCreationType getNodeCreationType() {
        return nodeCreationType;
    }
}
