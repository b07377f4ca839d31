// Stand-in for the host (teach-pendant UI): API undo and redo of program changes.
package com.ur.urcap.api.domain.undoredo;

/**
 * Records program changes so they can be undone and redone.
 */
public interface UndoRedoManager {

    /**
     * Runs the changes and records them as one undoable step.
     */
    void recordChanges(UndoableChanges changes);
}
