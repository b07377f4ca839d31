// Stand-in for the host (teach-pendant UI): the API's view of a node of the program tree.
package host;

import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A program node as the API sees it. Children go in and out through the {@link ProgramTree},
 * which asks the rules. A locked child sequence keeps the user from rearranging the children; the
 * contribution itself still adds and removes them. Two tree nodes of the same program node are
 * equal.
 */
public class TreeNodeImpl implements TreeNode {

    private final ProgramNode node;
    private final ProgramTree tree;

    TreeNodeImpl(ProgramNode node, ProgramTree tree) {
        this.node = node;
        this.tree = tree;
    }

    @Override
    public void setChildSequenceLocked(boolean locked) {
        tree.setChildSequenceLocked(node, locked);
    }

    @Override
    public boolean isChildSequenceLocked() {
        return tree.isChildSequenceLocked(node);
    }

    @Override
    public List<TreeNode> getChildren() {
        List<TreeNode> children = new ArrayList<TreeNode>();
        for (ProgramNode child : node.getChildren()) {
            children.add(tree.getTreeNode(child));
        }
        return children;
    }

    @Override
    public TreeNode addChild(ProgramNode child) {
        tree.insert(node, child);
        return tree.getTreeNode(child);
    }

    @Override
    public void removeChild(TreeNode child) {
        tree.remove(node, child.getProgramNode());
    }

    @Override
    public ProgramNode getProgramNode() {
        return node;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TreeNodeImpl && ((TreeNodeImpl) other).node == node;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node);
    }
}
