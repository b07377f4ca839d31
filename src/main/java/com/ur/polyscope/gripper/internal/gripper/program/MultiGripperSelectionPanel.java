package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.gripper.internal.gripper.GripperComboBoxRenderingStrategy;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.swing.FormBuilder;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Gripper choice of the program node of a multi-gripper contribution: a heading and a combo box of
 * the enabled grippers (ProgramGripperComboBoxModel), drawn through
 * GripperComboBoxRenderingStrategy so a selected gripper missing from the list is marked. A single
 * gripper contribution never shows it. Call buildUI before initialize.
 */
public class MultiGripperSelectionPanel {
   private final TextResource textResource;
   private final Style style;
   private ProgramActions actions;
   private GripperContext gripperContext;
   private GripperParam gripperParam;
   private ProgramGripperComboBoxModel comboBoxModel;
   private JPanel panel;
   private JComboBox gripperComboBox;
   private JLabel noGrippersLabel;

   @Inject
   public MultiGripperSelectionPanel(TextResource textResource, Style style) {
      this.textResource = textResource;
      this.style = style;
   }

   public void buildUI(ProgramActions actions, GripperContext gripperContext, FormBuilder formBuilder) {
      this.actions = actions;
      this.gripperContext = gripperContext;

      this.comboBoxModel = new ProgramGripperComboBoxModel(gripperContext, this.textResource.selectGripper());
      this.gripperComboBox = new JComboBox(this.comboBoxModel);
      this.gripperComboBox.setRenderer(new StrategyCellRenderer(new GripperComboBoxRenderingStrategy(this.comboBoxModel), this.style));
      this.gripperComboBox.setFont(this.style.getTextFont());
      this.gripperComboBox.setPreferredSize(this.style.getInputFieldSize());
      this.gripperComboBox.setMaximumSize(this.style.getInputFieldSize());
      this.gripperComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.gripperComboBox.addItemListener(new GripperItemListener());

      JLabel title = new JLabel(this.textResource.gripper());
      title.setFont(this.style.getTitleFont());
      title.setAlignmentX(Component.LEFT_ALIGNMENT);

      this.noGrippersLabel = new JLabel(this.textResource.noGrippers());
      this.noGrippersLabel.setFont(this.style.getTextFont());
      this.noGrippersLabel.setForeground(this.style.getErrorColor());
      this.noGrippersLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

      this.panel = new JPanel();
      this.panel.setOpaque(false);
      this.panel.setLayout(new BoxLayout(this.panel, BoxLayout.Y_AXIS));
      this.panel.setBorder(BorderFactory.createEmptyBorder(this.style.getVerticalSpacing(), 0, 0, 0));
      this.panel.add(title);
      this.panel.add(Box.createVerticalStrut(this.style.getVerticalSpacing() / 2));
      this.panel.add(this.gripperComboBox);
      this.panel.add(this.noGrippersLabel);
      // Hidden until initialize tells whether a choice is needed.
      this.panel.setVisible(false);
      formBuilder.component(this.panel, FormBuilder.PanelConstraints.SPAN_COLUMNS).end();
   }

   /**
    * Shown only for a multi-gripper contribution: the combo when GripperContext says a choice is
    * needed, the "no grippers" notice when none is enabled. The list is rebuilt with the node's
    * gripper selected, or the placeholder text when it has none.
    */
   public void initialize(GripperParam gripperParam) {
      this.gripperParam = gripperParam;
      Gripper selected = gripperParam.getValue();
      this.comboBoxModel.reloadElements(selected == null ? this.textResource.selectGripper() : selected);

      boolean noGrippers = this.gripperContext.isMultiGripper() && this.gripperContext.getGrippersEnabled().isEmpty();
      boolean comboVisible = this.gripperContext.isMultiGripperVisible(gripperParam);
      this.gripperComboBox.setVisible(comboVisible);
      this.noGrippersLabel.setVisible(noGrippers);
      this.panel.setVisible(comboVisible || noGrippers);
   }

   /**
    * Compared by id: an unresolved gripper is a new object on every GripperParam.getValue().
    */
   private boolean isCurrentGripper(Gripper gripper) {
      Gripper current = this.gripperParam.getValue();
      return current != null && EqualsUtil.equals(current.getId(), gripper.getId());
   }

   /**
    * Forwards a newly selected gripper to ProgramActions. The placeholder text is a prompt, not a
    * gripper, and the gripper the node already has is no change: both are passed over, which also
    * keeps the list rebuilds of initialize and ProgramGripperComboBoxModel from changing the node.
    */
   private class GripperItemListener implements ItemListener {
      public void itemStateChanged(ItemEvent e) {
         if (e.getStateChange() != ItemEvent.SELECTED || MultiGripperSelectionPanel.this.gripperParam == null) {
            return;
         }
         Object item = e.getItem();
         if (item instanceof Gripper && !MultiGripperSelectionPanel.this.isCurrentGripper((Gripper)item)) {
            MultiGripperSelectionPanel.this.actions.onGripperSelected((Gripper)item);
         }
      }
   }

   /**
    * List cell renderer that takes text, icon and error mark from a rendering strategy; a value
    * with an error is drawn in the style's error color.
    */
   private static class StrategyCellRenderer extends DefaultListCellRenderer {
      private final GripperComboBoxRenderingStrategy strategy;
      private final Style style;

      StrategyCellRenderer(GripperComboBoxRenderingStrategy strategy, Style style) {
         this.strategy = strategy;
         this.style = style;
      }

      public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
         super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
         this.setText(this.strategy.getText(value));
         this.setIcon(this.strategy.getIcon(value));
         this.setFont(this.style.getTextFont());
         if (this.strategy.hasError(value)) {
            this.setForeground(this.style.getErrorColor());
         }
         return this;
      }
   }
}
