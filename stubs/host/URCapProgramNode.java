// Stand-in for the host (teach-pendant UI): the program node of a URCap program node service.
package host;

import com.ur.polyscope.program.ProgramNodeContributionProvider;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.ProgramNodeType;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.polyscope.scriptwriter.urcap.URCapScriptWriter;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.util.Optional;

import javax.swing.JPanel;

/**
 * A program node made from a program node service: the service creates the node's view, then its
 * contribution with the node's data model. The node's title, validity and script are the
 * contribution's; the contribution writes the children where it wants them.
 */
public class URCapProgramNode extends ProgramNode implements ProgramNodeContributionProvider {

    private final Class<?> serviceClass;
    private final boolean childrenAllowed;
    private final DataModelImpl dataModel;
    private final Object view;
    private final ProgramNodeContribution contribution;

    @SuppressWarnings({ "unchecked", "rawtypes" })
    URCapProgramNode(Class<?> serviceClass, SwingProgramNodeService service, ProgramContributionConfiguration configuration,
            ProgramTree tree, UndoRedoManagerImpl undoRedoManager, DataModelImpl dataModel,
            CreationContext.NodeCreationType creationType) {
        this.serviceClass = serviceClass;
        this.childrenAllowed = configuration == null || configuration.isChildrenAllowed();
        this.dataModel = dataModel;
        this.view = service.createView(new ViewAPIProviderImpl());
        this.contribution = service.createNode(
                new ProgramAPIProviderImpl(undoRedoManager, new ProgramModelImpl(this, tree)),
                view, dataModel, new ProgramCreationContext(creationType));
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public ProgramNodeContribution getContribution() {
        return contribution;
    }

    public DataModelImpl getDataModel() {
        return dataModel;
    }

    @Override
    public <T> Optional<T> getContributionAs(Class<T> type) {
        return type.isInstance(contribution) ? Optional.of(type.cast(contribution)) : Optional.<T>empty();
    }

    /**
     * A contribution that is a {@link ProgramNodeType} decides itself; any other follows its
     * service's configuration.
     */
    public boolean isChildrenAllowed() {
        if (contribution instanceof ProgramNodeType) {
            return ((ProgramNodeType) contribution).isChildrenAllowed();
        }
        return childrenAllowed;
    }

    /** Builds the node's view onto a new panel and tells the contribution its view is open. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public JPanel openView() {
        JPanel panel = new JPanel();
        if (view instanceof SwingProgramNodeView) {
            ((SwingProgramNodeView) view).buildUI(panel, new ContributionProvider<ProgramNodeContribution>() {
                @Override
                public ProgramNodeContribution get() {
                    return contribution;
                }
            });
        }
        contribution.openView();
        return panel;
    }

    @Override
    public void generateScript(ScriptWriter writer) {
        contribution.generateScript(new URCapScriptWriter(writer));
    }

    /** The contribution's title (the service class's name while the contribution is created). */
    @Override
    public String toString() {
        return contribution == null ? serviceClass.getName() : contribution.getTitle();
    }
}
