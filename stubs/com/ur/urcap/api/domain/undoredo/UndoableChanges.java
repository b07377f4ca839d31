// Stand-in for the host (teach-pendant UI): API changes recorded as one undoable step.
package com.ur.urcap.api.domain.undoredo;

/**
 * Changes run by UndoRedoManager.recordChanges as one undoable step.
 */
public interface UndoableChanges {

    void executeChanges();
}
