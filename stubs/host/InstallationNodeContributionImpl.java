// Stand-in for the host (teach-pendant UI): the contribution behind a driver's installation node.
package host;

import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * A driver's installation node: its view, and its script, which is the driver's preamble.
 */
public class InstallationNodeContributionImpl implements InstallationNodeContribution {

    private final PreambleGeneratorService preambleGenerator;
    private final SwingInstallationNodeView view;

    public InstallationNodeContributionImpl(PreambleGeneratorService preambleGenerator, SwingInstallationNodeView view) {
        this.preambleGenerator = preambleGenerator;
        this.view = view;
    }

    public SwingInstallationNodeView getView() {
        return view;
    }

    /** Writes the installation's part of the program script: the preamble. */
    public void generateScript(ScriptWriter writer) {
        preambleGenerator.generatePreamble(writer);
    }
}
