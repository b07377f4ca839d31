/*
 * Exposes a gripper contribution as a Swing program node service: it registers the node as a
 * gripper and sets its tree and debugging options, caches the title, and builds views and node
 * contributions that share the same adapter, gripper context and backend state. The view comes
 * from a statically injected provider, which must be set before createView runs. Each view is
 * initialised with the cached title and a logo that is scaled once in the constructor.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.gripper.internal.gripper.AbstractProxiedService;
import com.ur.polyscope.gripper.internal.gripper.ContributionConfigurationImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.common.LogoLabelFactory;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.resources.ImageResource;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperRegistrationManager;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.configuration.debugging.ProgramDebuggingSupport;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProxyGripperProgramNodeService extends AbstractProxiedService implements
        SwingProgramNodeService<ProxyProgramNodeContribution, ProgramNodeView> {

    /**
     * Static so the injector can set it through the static method below; every instance of this
     * service shares it.
     */
    private static Provider<ProgramNodeView> programNodeViewProvider;
    /**
     * Filled lazily by getTitle and then reused for later calls and for the views built in
     * createView.
     */
    private String title = null;
    private final GripperContributionAdapter contribution;
    private final GripperContext gripperContext;
    private final Defined backendDefined;
    private Icon scaledLogo;

    public ProxyGripperProgramNodeService(GripperContributionAdapter contribution, GripperContext gripperContext, Defined backendDefined,
                                          ContributionConfigurationImpl contributionConfiguration) {
        super(contribution.getContributionClass());
        this.contribution = contribution;
        this.gripperContext = gripperContext;
        this.backendDefined = backendDefined;
        // Scaling happens once here, so each view created later receives the same icon instance.
        this.scaledLogo = getScaledLogo(contributionConfiguration.getLogo());
    }

    @Inject
    public static void setProgramNodeView(Provider<ProgramNodeView> programNodeViewProvider) {
        ProxyGripperProgramNodeService.programNodeViewProvider = programNodeViewProvider;
    }

    /**
     * Scales the configured logo to the program node view's logo width and height, or the bundled
     * default logo when none is configured.
     */
    private Icon getScaledLogo(ImageIcon logo) {
        if (logo != null) {
            return LogoLabelFactory.createScaledLogo(logo, ProgramNodeView.LOGO_WIDTH, ProgramNodeView.LOGO_HEIGHT);
        } else {
            return LogoLabelFactory.createScaledLogo((ImageIcon) ImageResource.defaultLogo(), ProgramNodeView.LOGO_WIDTH, ProgramNodeView.LOGO_HEIGHT);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // The id depends only on the contribution class, so two services wrapping the same class
        // report the same id.
        return "Gripper" + contribution.getContributionClass();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configureContribution(ContributionConfiguration configuration) {
        GripperRegistrationManager registrationManager = configuration.getDeviceRegistrationManager(GripperRegistrationManager.class);
        // Registration happens only when the configuration offers a gripper registration manager;
        // otherwise the node is configured without it.
        if (registrationManager != null) {
            registrationManager.registerAsGripper(ProxyProgramNodeContribution.class);
        }
        configuration.setChildrenAllowed(false);

        ProgramDebuggingSupport programDebuggingSupport = configuration.getProgramDebuggingSupport();
        // Children are disallowed above, but the debugging settings still permit breakpoints on,
        // and starting from, nodes in the subtree.
        programDebuggingSupport.setAllowBreakpointOnChildNodesInSubtree(true);
        programDebuggingSupport.setAllowStartFromChildNodesInSubtree(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle(Locale locale) {
        // The first locale requested fixes the title; later calls with another locale return the
        // cached text.
        if (title == null) {
            title = contribution.getTitle(locale);
        }
        return title;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProgramNodeView createView(ViewAPIProvider apiProvider) {
        ProgramNodeView view = programNodeViewProvider.get();
        // Each view gets a fresh ProgramActions wrapping the shared adapter, while the title,
        // logo, backend state and context are shared across views.
        view.init(title, scaledLogo, backendDefined, gripperContext, new ProgramActions(contribution));
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProxyProgramNodeContribution createNode(ProgramAPIProvider apiProvider, ProgramNodeView view,
                                                   DataModel model, CreationContext context) {
        return new ProxyProgramNodeContribution(contribution, backendDefined, apiProvider, view, model, gripperContext, context);
    }
}
