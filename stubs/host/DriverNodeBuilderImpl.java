// Stand-in for the host (teach-pendant UI): builds the parts of a driver's installation node.
package host;

import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;

import javax.swing.ImageIcon;

/**
 * Makes an {@link InstallationNodeView}, a {@link CustomUserInputConfigurationImpl} over the node's
 * data model, and an {@link InstallationNodeContributionImpl}. When the node contribution is made,
 * the view is given the inputs of the configuration made last.
 */
public class DriverNodeBuilderImpl implements DriverNodeBuilder {

    private CustomUserInputConfigurationImpl configuration;

    @Override
    public InstallationNodeView createView(ViewAPIProvider apiProvider, ImageIcon logo) {
        return new InstallationNodeView(logo);
    }

    @Override
    public CustomUserInputConfigurationImpl createCustomConfiguration(DataModel model) {
        configuration = new CustomUserInputConfigurationImpl(model);
        return configuration;
    }

    @Override
    public InstallationNodeContribution createNodeContribution(PreambleGeneratorService preambleGenerator,
                                                               SwingInstallationNodeView view) {
        // The view is the one createView made; the configuration was made before, for this node.
        ((InstallationNodeView) view).showInputs(configuration);
        return new InstallationNodeContributionImpl(preambleGenerator, view);
    }
}
