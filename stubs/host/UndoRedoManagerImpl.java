// Stand-in for the host (teach-pendant UI): the program's undo history.
package host;

import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.inject.Singleton;

/**
 * Runs recorded changes as one undo step: every data model value and every child list of the
 * program tree changed while they run is kept as it was, and {@link #undo()} puts back what the
 * last step changed. Changes recorded while a recording runs belong to that recording's step.
 */
@Singleton
public class UndoRedoManagerImpl implements UndoRedoManager {

    private final Deque<List<Runnable>> steps = new ArrayDeque<List<Runnable>>();
    private List<Runnable> recording;

    @Override
    public void recordChanges(UndoableChanges changes) {
        if (recording != null) {
            changes.executeChanges();
            return;
        }
        recording = new ArrayList<Runnable>();
        try {
            changes.executeChanges();
        } finally {
            if (!recording.isEmpty()) {
                steps.push(recording);
            }
            recording = null;
        }
    }

    /** Called by a data model before it changes a value; kept only while a recording runs. */
    void valueChanged(final DataModelImpl model, final String key, final Object formerValue) {
        if (recording != null) {
            recording.add(new Runnable() {
                @Override
                public void run() {
                    model.restore(key, formerValue);
                }
            });
        }
    }

    /** Called by the program tree before it changes a node's children; kept only while recording. */
    void childrenChanged(final ProgramNode parent) {
        if (recording != null) {
            final List<ProgramNode> formerChildren = new ArrayList<ProgramNode>(parent.getChildren());
            recording.add(new Runnable() {
                @Override
                public void run() {
                    for (ProgramNode child : new ArrayList<ProgramNode>(parent.getChildren())) {
                        parent.removeChild(child);
                    }
                    for (ProgramNode child : formerChildren) {
                        parent.addChild(child);
                    }
                }
            });
        }
    }

    /** Puts back what the last step changed, latest change first. */
    public void undo() {
        List<Runnable> step = steps.pop();
        for (int i = step.size() - 1; i >= 0; i--) {
            step.get(i).run();
        }
    }
}
