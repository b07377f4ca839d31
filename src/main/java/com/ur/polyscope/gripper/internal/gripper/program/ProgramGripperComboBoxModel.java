/*
 * Swing combo box model that lists a select-gripper placeholder text, followed by each enabled
 * gripper from the GripperContext. It listens for property changes on grippers. In multi-gripper
 * mode it rebuilds the list on each change while keeping the current selection.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.PropertyChanger;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class ProgramGripperComboBoxModel extends DefaultComboBoxModel implements PropertyChangeListener {
   private GripperContext gripperContext;
   private String selectGripperText;

   public ProgramGripperComboBoxModel(GripperContext gripperContext, String selectGripperText) {
      this.selectGripperText = selectGripperText;
      this.gripperContext = gripperContext;
      // The placeholder text always sits first, at index 0, ahead of the grippers.
      this.addAllElements(this.selectGripperText);
      this.addListeners();
   }

   public void propertyChange(PropertyChangeEvent evt) {
      this.reloadElements(this.getSelectedItem());
   }

   public void reloadElements(Object selectedItem) {
      // In single-gripper mode nothing is rebuilt, and the list stays as the constructor built it.
      if (this.gripperContext.isMultiGripper()) {
         this.removeAllElements();
         this.addAllElements(this.selectGripperText);
         // removeAllElements drops the selection, so the item passed in is selected again after
         // refilling.
         this.setSelectedItem(selectedItem);
         this.addListeners();
      }
   }

   private void addListeners() {
      // Removing first keeps this model registered at most once per gripper, since addListeners
      // runs on every reload.
      this.removeListeners();
      // Listeners go on every gripper from getGrippers, while only getGrippersEnabled entries are
      // listed. A change on an unlisted gripper therefore also reloads the list.
      Iterator<Gripper> iterator = this.gripperContext.getGrippers().iterator();

      while(iterator.hasNext()) {
         Gripper gripper = iterator.next();
         if (gripper instanceof PropertyChanger) {
            ((PropertyChanger)gripper).addPropertyChangeListener(this);
         }
      }

   }

   private void removeListeners() {
      Iterator<Gripper> iterator = this.gripperContext.getGrippers().iterator();

      while(iterator.hasNext()) {
         Gripper gripper = iterator.next();
         if (gripper instanceof PropertyChanger) {
            ((PropertyChanger)gripper).removePropertyChangeListener(this);
         }
      }

   }

   private void addAllElements(String selectGripperText) {
      this.addElement(selectGripperText);
      Iterator<Gripper> iterator = this.gripperContext.getGrippersEnabled().iterator();

      while(iterator.hasNext()) {
         Gripper gripper = iterator.next();
         this.addElement(gripper);
      }

   }
}
