/*
 * Builds the toolbar panel for a gripper: buildUI creates the toolbar parameters, the actions and
 * a view from the provider, then lays out the panel under the contribution's title in the default
 * locale. openView reinitialises that view, so buildUI must run before openView; closeView does
 * nothing.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;

import java.util.Locale;

import javax.inject.Provider;
import javax.swing.JPanel;

public class BasicGripperToolbarContribution implements SwingToolbarContribution {

	private final Provider<ToolbarView> viewProvider;
	private final GripperContributionAdapter gripperContribution;
	private final GripperContext gripperContext;

	/**
	 * Set only in buildUI; each buildUI call replaces it with a new view from the provider.
	 */
	private ToolbarView toolbarView;

	public BasicGripperToolbarContribution(Provider<ToolbarView> viewProvider, GripperContributionAdapter service,
										   GripperContext gripperContext) {
		this.viewProvider = viewProvider;
		this.gripperContribution = service;
		this.gripperContext = gripperContext;
	}

	@Override
	public void buildUI(JPanel panel) {
		ToolbarGripperParam param = new ToolbarGripperParam(gripperContext);
		ToolbarActions toolbarActions = new ToolbarActions(gripperContribution, gripperContext, param);

		toolbarView = viewProvider.get();
		toolbarView.init(gripperContext, toolbarActions);
		toolbarView.buildUI(panel, gripperContribution.getTitle(Locale.getDefault()));
	}

	@Override
	public void openView() {
		toolbarView.initialize();
	}

	@Override
	public void closeView() {
	}
}
