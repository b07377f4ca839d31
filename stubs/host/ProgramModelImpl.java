// Stand-in for the host (teach-pendant UI): the program tree as seen by one program node.
package host;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.structure.TreeNode;

/**
 * Handed to the contribution of one URCap program node; gives the tree node of that node (the
 * contribution asks for it already while it is being created).
 */
public class ProgramModelImpl implements ProgramModel {

    private final URCapProgramNode node;
    private final ProgramTree tree;

    public ProgramModelImpl(URCapProgramNode node, ProgramTree tree) {
        this.node = node;
        this.tree = tree;
    }

    @Override
    public TreeNode getRootTreeNode(ProgramNodeContribution contribution) {
        ProgramNodeContribution own = node.getContribution();
        if (own != null && own != contribution) {
            throw new IllegalArgumentException("Not the contribution of this program node: " + contribution);
        }
        return tree.getTreeNode(node);
    }
}
