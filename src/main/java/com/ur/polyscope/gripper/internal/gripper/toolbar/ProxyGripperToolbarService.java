/*
 * Exposes a gripper contribution as a Swing toolbar service: it supplies a scaled logo icon, picks
 * the toolbar height from whether the gripper context holds several grippers, and creates toolbar
 * contributions. Those contributions share the adapter, the context and a statically injected view
 * provider. The provider must be set through the static setter before the contributions from
 * createToolbar build their UI.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.gripper.internal.gripper.AbstractProxiedService;
import com.ur.polyscope.gripper.internal.gripper.ContributionConfigurationImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.common.ImageUtil;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.resources.ImageResource;
import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.Icon;

public class ProxyGripperToolbarService extends AbstractProxiedService implements SwingToolbarService {

	/**
	 * Target width for the toolbar icon, paired with TOOLBAR_LOGO_HEIGHT in getIcon.
	 */
	static final int TOOLBAR_LOGO_WIDTH = 89;
	public static final int TOOLBAR_HEIGHT_SINGLE_GRIPPER = 420;
    /**
     * Multi-gripper toolbars get 80 more units of height than single-gripper ones (500 against
     * 420); configureContribution chooses between them.
     */
    private static final int TOOLBAR_HEIGHT_MULTI_GRIPPER = 500;

	static final int TOOLBAR_LOGO_HEIGHT = 30;

	private static Provider<ToolbarView> toolbarViewProvider;

    private final GripperContributionAdapter service;
	private final GripperContext gripperContext;
	private final ContributionConfigurationImpl contributionConfiguration;

    public ProxyGripperToolbarService(GripperContributionAdapter service, GripperContext gripperContext,
                                      ContributionConfigurationImpl contributionConfiguration) {
        super(service.getContributionClass());
        this.service = service;
        this.gripperContext = gripperContext;
        this.contributionConfiguration = contributionConfiguration;
    }

    @Inject
    public static void setToolbarViewProvider(Provider<ToolbarView> toolbarViewProvider) {
		ProxyGripperToolbarService.toolbarViewProvider = toolbarViewProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Icon getIcon() {
		// Falls back to the bundled default logo when no logo is configured, so a logo is scaled
		// in both cases.
		Icon servicesIcon = contributionConfiguration.getLogo();
		if (servicesIcon == null) {
			servicesIcon = ImageResource.defaultLogo();
		}
		return ImageUtil.getScaledIcon(servicesIcon, TOOLBAR_LOGO_WIDTH, TOOLBAR_LOGO_HEIGHT);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void configureContribution(ToolbarConfiguration configuration) {
		int height = gripperContext.isMultiGripper() ? TOOLBAR_HEIGHT_MULTI_GRIPPER : TOOLBAR_HEIGHT_SINGLE_GRIPPER;
		configuration.setToolbarHeight(height);
	}

	@Override
	public SwingToolbarContribution createToolbar(ToolbarContext context) {
		// A new contribution is created on each call, and each one builds its own view from the
		// shared static provider.
		return new BasicGripperToolbarContribution(toolbarViewProvider, service, gripperContext);
	}
}
