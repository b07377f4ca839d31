/*
 * Builds and fills the Swing view of a gripper program node from injected panels. init must run
 * before buildUI. buildUI hands the contribution provider to ProgramActions and wraps it as a
 * javax.inject Provider, so each panel fetches the current contribution on demand. It then lays
 * the panels into one FormBuilder and places that on the given panel. initialize pushes the data
 * model's operation, parameters and gripper selection into the same panels, and the icon getters
 * supply the logo from init and fixed icons for defined and undefined nodes.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.operations.SelectOperationsPanel;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.polyscope.gripper.internal.gripper.params.view.ParametersDefinedPanel;
import com.ur.polyscope.gripper.internal.gripper.program.ui.FooterPanel;
import com.ur.polyscope.gripper.internal.resources.ImageResource;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.polyscope.urcaps.contributions.SwingProgramNodeViewHasLogo;
import com.ur.swing.FormBuilder;
import com.ur.swing.ViewContext;
import com.ur.urcap.api.contribution.ContributionProvider;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.Icon;
import javax.swing.JPanel;

public class ProgramNodeView implements SwingProgramNodeViewHasLogo<ProxyProgramNodeContribution> {
   public static final int LOGO_WIDTH = 200;
   public static final int LOGO_HEIGHT = 60;
   private Icon imageIcon;
   private String gripperTitle;
   private final ViewContext viewContext;
   private GripperContext gripperContext;
   private ProgramActions actions;
   private Defined backendDefined;
   private final MultiGripperSelectionPanel multiGripperSelectionPanel;
   private final ParametersDefinedPanel paramsPanel;
   private final SelectOperationsPanel operationsPanel;
   private final TestParametersPanel testParametersPanel;
   private final FooterPanel feedbackPanel;

   @Inject
   public ProgramNodeView(MultiGripperSelectionPanel multiGripperSelectionPanel, ParametersDefinedPanel paramsPanel, SelectOperationsPanel operationsPanel, TestParametersPanel testParametersPanel, FooterPanel feedbackPanel, ViewContext viewContext) {
      this.multiGripperSelectionPanel = multiGripperSelectionPanel;
      this.paramsPanel = paramsPanel;
      this.operationsPanel = operationsPanel;
      this.testParametersPanel = testParametersPanel;
      this.feedbackPanel = feedbackPanel;
      this.viewContext = viewContext;
   }

   /**
    * Stores the title, logo, definedness source, gripper context and actions that buildUI and
    * getLogo read later; until this runs, those fields are null.
    */
   public void init(String title, Icon scaledLogo, Defined defined, GripperContext gripperContext, ProgramActions actions) {
      this.gripperTitle = title;
      this.imageIcon = scaledLogo;
      this.backendDefined = defined;
      this.gripperContext = gripperContext;
      this.actions = actions;
   }

   public void buildUI(JPanel panel, final ContributionProvider<ProxyProgramNodeContribution> contributionProvider) {
      // The provider is given to actions first, so the button and setter callbacks wired by the
      // panels below can reach the contribution.
      this.actions.setContributionProvider(contributionProvider);
      // This adapter's get calls straight through to the ContributionProvider each time, so no
      // contribution is captured at build time.
      Provider<ProxyProgramNodeContribution> provider = new Provider<ProxyProgramNodeContribution>() {
         public ProxyProgramNodeContribution get() {
            return contributionProvider.get();
         }
      };
      FormBuilder formBuilder = this.viewContext.createFormBuilder();
      // Panels are added to the form builder in this order: gripper selection, operations,
      // parameters, test, footer. The test panel is also given the operations panel.
      this.multiGripperSelectionPanel.buildUI(this.actions, this.gripperContext, formBuilder);
      this.operationsPanel.buildUI(provider, formBuilder);
      this.paramsPanel.buildUI(provider, this.actions, this.gripperContext, formBuilder);
      this.testParametersPanel.buildUI(provider, this.actions, this.gripperContext, this.operationsPanel, formBuilder);
      this.feedbackPanel.buildUI(provider, this.gripperTitle, this.backendDefined, formBuilder);
      formBuilder.setOnPanel(panel);
   }

   public void initialize(GripperDataModel dataModel, ParamsDefinition paramsDefinition, GripperParam gripperParam) {
      // The operation is read once from the data model, and the same value goes to every panel
      // that takes it.
      Operation operation = dataModel.getOperation();
      this.multiGripperSelectionPanel.initialize(gripperParam);
      this.operationsPanel.initialize(operation);
      this.paramsPanel.initialize(operation, dataModel, paramsDefinition);
      this.testParametersPanel.initialize(operation, gripperParam);
      this.feedbackPanel.initialize(operation);
   }

   public Icon getLogo() {
      return this.imageIcon;
   }

   public Icon getIcon() {
      return ImageResource.gripperNodeDefined();
   }

   public Icon getUndefinedIcon() {
      return ImageResource.gripperNodeUndefined();
   }
}
