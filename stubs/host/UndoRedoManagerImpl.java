// Stand-in for the host (teach-pendant UI): the program's undo history.
package host;

import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.inject.Singleton;

/**
 * Runs recorded changes as one undo step: every data model value changed while they run is kept
 * with its former value, and {@link #undo()} puts the former values of the last step back.
 * Changes recorded while a recording runs belong to that recording's step.
 */
@Singleton
public class UndoRedoManagerImpl implements UndoRedoManager {

    private final Deque<List<Change>> steps = new ArrayDeque<List<Change>>();
    private List<Change> recording;

    @Override
    public void recordChanges(UndoableChanges changes) {
        if (recording != null) {
            changes.executeChanges();
            return;
        }
        recording = new ArrayList<Change>();
        try {
            changes.executeChanges();
        } finally {
            if (!recording.isEmpty()) {
                steps.push(recording);
            }
            recording = null;
        }
    }

    /** Called by a data model for each value it changes; kept only while a recording runs. */
    void valueChanged(DataModelImpl model, String key, Object formerValue) {
        if (recording != null) {
            recording.add(new Change(model, key, formerValue));
        }
    }

    public boolean canUndo() {
        return !steps.isEmpty();
    }

    /** Puts back the values the last step changed, latest change first. */
    public void undo() {
        List<Change> step = steps.pop();
        for (int i = step.size() - 1; i >= 0; i--) {
            Change change = step.get(i);
            change.model.restore(change.key, change.formerValue);
        }
    }

    private static final class Change {
        private final DataModelImpl model;
        private final String key;
        private final Object formerValue;

        Change(DataModelImpl model, String key, Object formerValue) {
            this.model = model;
            this.key = key;
            this.formerValue = formerValue;
        }
    }
}
