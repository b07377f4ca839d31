// Stand-in for the host (teach-pendant UI): creates installation nodes and toolbars of services.
package host;

import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.polyscope.scriptwriter.urcap.URCapScriptWriter;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import javax.swing.JPanel;

/**
 * Does what the host does with a registered installation node service (configure it, create its
 * view and its node) and with a toolbar service (configure it, create its toolbar, lay it out).
 */
public final class InstallationHost {

    private InstallationHost() {
    }

    /**
     * Configures the service, creates its view and then its node over a new, empty data model.
     * The view is the node's {@link InstallationNodeContributionImpl#getView()}.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static InstallationNodeContributionImpl createInstallationNode(SwingInstallationNodeService<?, ?> service) {
        SwingInstallationNodeService rawService = service;
        rawService.configureContribution(new InstallationContributionConfiguration());
        SwingInstallationNodeView view = rawService.createView(new ViewAPIProviderImpl());
        return (InstallationNodeContributionImpl) rawService.createInstallationNode(new InstallationAPIProviderImpl(),
                view, new DataModelImpl(), new InstallationCreationContext());
    }

    /** The installation node's script: the preamble. */
    public static String generatePreamble(InstallationNodeContributionImpl node) {
        ScriptWriter writer = new ScriptWriter();
        node.generateScript(new URCapScriptWriter(writer));
        return writer.generateScript();
    }

    /**
     * Configures the service with the given configuration (which then holds the toolbar height)
     * and creates its toolbar contribution.
     */
    public static SwingToolbarContribution createToolbar(SwingToolbarService service, ToolbarConfigurationImpl configuration) {
        service.configureContribution(configuration);
        return service.createToolbar(new ToolbarContextImpl());
    }

    /** Builds the toolbar's UI on a new panel and opens it, as the host does when it is shown. */
    public static JPanel showToolbar(SwingToolbarContribution toolbar) {
        JPanel panel = new JPanel();
        toolbar.buildUI(panel);
        toolbar.openView();
        return panel;
    }

    /** An installation node service sets nothing up in this host. */
    private static final class InstallationContributionConfiguration implements ContributionConfiguration {
    }

    /** An installation node is created with no further context in this host. */
    private static final class InstallationCreationContext implements CreationContext {
    }
}
