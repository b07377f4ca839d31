// Stand-in for the host (teach-pendant UI): API program services offered to a node.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

/**
 * The program part of the host's API.
 */
public interface ProgramAPI {

    UndoRedoManager getUndoRedoManager();

    ProgramModel getProgramModel();
}
