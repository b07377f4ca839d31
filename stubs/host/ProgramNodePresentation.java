// Stand-in for the host (teach-pendant UI): the title and command view of program nodes.
package host;

import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.program.commandview.ResolveView;
import com.ur.polyscope.program.nodes.ProgramNode;

import java.util.Set;

import javax.inject.Inject;
import javax.swing.JComponent;

/**
 * What the program tree shows of a node: a URCap node's title and view come from its
 * contribution and view; any other node's from the first bound renderer (resolve view) that
 * takes it.
 */
public class ProgramNodePresentation {

    private final Set<ProgramTreeNodeRenderer> renderers;
    private final Set<ResolveView> resolveViews;

    @Inject
    public ProgramNodePresentation(Set<ProgramTreeNodeRenderer> renderers, Set<ResolveView> resolveViews) {
        this.renderers = renderers;
        this.resolveViews = resolveViews;
    }

    public String getTitle(ProgramNode node) {
        if (node instanceof URCapProgramNode) {
            return ((URCapProgramNode) node).getContribution().getTitle();
        }
        for (ProgramTreeNodeRenderer renderer : renderers) {
            if (renderer.canRender(node)) {
                return renderer.getTitle(node);
            }
        }
        throw new IllegalArgumentException("No renderer for " + node.getClass().getName());
    }

    /** The command view of the node (a URCap node's view is opened). */
    public JComponent createView(ProgramNode node) {
        if (node instanceof URCapProgramNode) {
            return ((URCapProgramNode) node).openView();
        }
        for (ResolveView resolveView : resolveViews) {
            if (resolveView.canResolve(node)) {
                return resolveView.createView(node);
            }
        }
        throw new IllegalArgumentException("No view for " + node.getClass().getName());
    }
}
