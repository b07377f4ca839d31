// Stand-in for the host (teach-pendant UI): the rules and tree nodes of the program tree.
package host;

import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeRemovalRule;
import com.ur.urcap.api.domain.program.structure.TreeNode;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Changes the program tree for the API's tree nodes: a node goes in only under a node that allows
 * children and when every bound insertion rule allows it; it goes out only when every bound
 * removal rule allows it. A refused change throws IllegalStateException; a made one is told to the
 * undo/redo manager. It also keeps which nodes have their child sequence locked.
 */
@Singleton
public class ProgramTree {

    private final Set<ProgramNodeInsertionRule> insertionRules;
    private final Set<ProgramNodeRemovalRule> removalRules;
    private final UndoRedoManagerImpl undoRedoManager;
    private final Map<ProgramNode, Boolean> lockedChildSequences = new WeakHashMap<ProgramNode, Boolean>();

    @Inject
    public ProgramTree(Set<ProgramNodeInsertionRule> insertionRules, Set<ProgramNodeRemovalRule> removalRules,
            UndoRedoManagerImpl undoRedoManager) {
        this.insertionRules = insertionRules;
        this.removalRules = removalRules;
        this.undoRedoManager = undoRedoManager;
    }

    /** The API's view of the node. */
    public TreeNode getTreeNode(ProgramNode node) {
        return new TreeNodeImpl(node, this);
    }

    void insert(ProgramNode parent, ProgramNode child) {
        if (parent instanceof URCapProgramNode && !((URCapProgramNode) parent).isChildrenAllowed()) {
            throw new IllegalStateException("The node " + parent + " does not allow children");
        }
        for (ProgramNodeInsertionRule rule : insertionRules) {
            if (!rule.isInsertionAllowed(parent, child)) {
                throw new IllegalStateException("Inserting " + child + " under " + parent + " is not allowed");
            }
        }
        undoRedoManager.childrenChanged(parent);
        parent.addChild(child);
    }

    void remove(ProgramNode parent, ProgramNode child) {
        if (child.getParent() != parent) {
            throw new IllegalArgumentException(child + " is not a child of " + parent);
        }
        for (ProgramNodeRemovalRule rule : removalRules) {
            if (!rule.isRemovalAllowed(child)) {
                throw new IllegalStateException("Removing " + child + " is not allowed");
            }
        }
        undoRedoManager.childrenChanged(parent);
        parent.removeChild(child);
    }

    synchronized void setChildSequenceLocked(ProgramNode node, boolean locked) {
        lockedChildSequences.put(node, locked);
    }

    synchronized boolean isChildSequenceLocked(ProgramNode node) {
        return Boolean.TRUE.equals(lockedChildSequences.get(node));
    }
}
