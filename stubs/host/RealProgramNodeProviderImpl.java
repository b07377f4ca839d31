// Stand-in for the host (teach-pendant UI): creates the real program nodes of URCap services.
package host;

import com.ur.polyscope.program.nodes.RealProgramNodeProvider;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes {@link URCapProgramNode}s from the program node service kept for a class, with that
 * service's configuration, the program tree and the program's undo/redo manager.
 */
@Singleton
public class RealProgramNodeProviderImpl implements RealProgramNodeProvider {

    private final URCapServiceProviderImpl serviceProvider;
    private final ProgramTree tree;
    private final UndoRedoManagerImpl undoRedoManager;

    @Inject
    public RealProgramNodeProviderImpl(URCapServiceProviderImpl serviceProvider, ProgramTree tree,
            UndoRedoManagerImpl undoRedoManager) {
        this.serviceProvider = serviceProvider;
        this.tree = tree;
        this.undoRedoManager = undoRedoManager;
    }

    /** A new node with an empty data model. */
    @Override
    public URCapProgramNode get(Class<?> serviceClass) {
        return create(serviceClass, createDataModel(), CreationContext.NodeCreationType.NEW);
    }

    /** A node made over the given data model (e.g. loaded from a saved program). */
    public URCapProgramNode create(Class<?> serviceClass, DataModelImpl dataModel,
            CreationContext.NodeCreationType creationType) {
        URCapProgramNodeService service = serviceProvider.getProgramNodeService(serviceClass);
        if (!(service instanceof SwingProgramNodeService)) {
            throw new IllegalArgumentException("No program node service for " + serviceClass.getName());
        }
        return new URCapProgramNode(serviceClass, (SwingProgramNodeService<?, ?>) service,
                serviceProvider.getProgramNodeConfiguration(serviceClass), tree, undoRedoManager, dataModel,
                creationType);
    }

    /** A new data model whose changes are recorded for undo. */
    public DataModelImpl createDataModel() {
        return new DataModelImpl(undoRedoManager);
    }
}
