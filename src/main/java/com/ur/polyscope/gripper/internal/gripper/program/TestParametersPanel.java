package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.operations.SelectOperationsPanel;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.swing.FormBuilder;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The test button of the gripper program node: it runs the selected operation with the values set
 * on the node, through ProgramActions.testParameters, which sends on its own thread. Call buildUI
 * before initialize.
 */
public class TestParametersPanel {
   private final TextResource textResource;
   private final Style style;
   private Provider<ProxyProgramNodeContribution> contributionProvider;
   private ProgramActions actions;
   private GripperContext gripperContext;
   private SelectOperationsPanel operationsPanel;
   private JButton testButton;

   @Inject
   public TestParametersPanel(TextResource textResource, Style style) {
      this.textResource = textResource;
      this.style = style;
   }

   public void buildUI(Provider<ProxyProgramNodeContribution> contributionProvider, ProgramActions actions, GripperContext gripperContext, SelectOperationsPanel operationsPanel, FormBuilder formBuilder) {
      this.contributionProvider = contributionProvider;
      this.actions = actions;
      this.gripperContext = gripperContext;
      this.operationsPanel = operationsPanel;

      this.testButton = new JButton(this.textResource.test());
      this.testButton.setFont(this.style.getTextFont());
      this.testButton.setPreferredSize(this.style.getButtonSize());
      this.testButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            TestParametersPanel.this.onTest();
         }
      });

      JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      panel.setOpaque(false);
      panel.setBorder(BorderFactory.createEmptyBorder(this.style.getVerticalSpacing(), 0, 0, 0));
      panel.add(this.testButton);
      formBuilder.component(panel, FormBuilder.PanelConstraints.SPAN_COLUMNS).end();
   }

   /**
    * The button is usable only with a Grip or Release selected and a gripper the script can use.
    */
   public void initialize(Operation operation, GripperParam gripperParam) {
      boolean enabled = operation.isDefined() && this.gripperContext.isValidGripperSelected(gripperParam) && !this.gripperContext.isSelectedGripperDisabled(gripperParam);
      this.testButton.setEnabled(enabled);
   }

   /**
    * Tests the operation the node has, as the operation panel shows it. With the robot not
    * running, checkRobotState asks the initialization service and nothing is sent.
    */
   private void onTest() {
      Operation operation = this.operationsPanel.getSelectedOperation();
      if (this.contributionProvider.get() == null || !operation.isDefined()) {
         return;
      }
      if (this.actions.checkRobotState()) {
         this.actions.testParameters(operation);
      }
   }
}
