// Stand-in for the host (teach-pendant UI): asks the program tree to show its nodes anew.
package host;

import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;
import javax.swing.SwingUtilities;

/**
 * Whatever shows program nodes (e.g. a window of the example host) adds a renderer; a trigger runs
 * every renderer on the Swing event thread.
 */
@Singleton
public class ProgramTreeRenderingTriggererImpl implements ProgramTreeRenderingTriggerer {

    private final List<Runnable> renderers = new CopyOnWriteArrayList<Runnable>();

    public void addRenderer(Runnable renderer) {
        renderers.add(renderer);
    }

    @Override
    public void triggerRendering() {
        for (Runnable renderer : renderers) {
            SwingUtilities.invokeLater(renderer);
        }
    }
}
