// Stand-in for the host (teach-pendant UI): what the host offers a program node contribution.
package host;

import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;

/**
 * Gives a program node contribution the program's undo/redo manager and the program model seen
 * from its node.
 */
public class ProgramAPIProviderImpl implements ProgramAPIProvider, ProgramAPI {

    private final UndoRedoManager undoRedoManager;
    private final ProgramModel programModel;

    public ProgramAPIProviderImpl(UndoRedoManager undoRedoManager, ProgramModel programModel) {
        this.undoRedoManager = undoRedoManager;
        this.programModel = programModel;
    }

    @Override
    public ProgramAPI getProgramAPI() {
        return this;
    }

    @Override
    public UndoRedoManager getUndoRedoManager() {
        return undoRedoManager;
    }

    @Override
    public ProgramModel getProgramModel() {
        return programModel;
    }
}
