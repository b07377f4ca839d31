/*
 * A Swing combo-box model that lists the context's enabled grippers and rebuilds that list
 * whenever a gripper implementing PropertyChanger fires a property change. Listeners go on every
 * gripper from getGrippers, not only the enabled ones, so a gripper that becomes enabled triggers
 * the reload that adds it.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.PropertyChanger;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultComboBoxModel;

public class ToolbarGripperComboBoxModel extends DefaultComboBoxModel implements PropertyChangeListener{

    private GripperContext gripperContext;

    public ToolbarGripperComboBoxModel (GripperContext gripperContext) {
        init(gripperContext);
    }

    private void init(GripperContext gripperContext) {
        this.gripperContext = gripperContext;
        addAllElements();
        addListeners();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The current selection is passed in so the rebuilt list can restore it.
        reloadElements(getSelectedItem());
    }

    public void reloadElements(Object selectedItem) {
        // With a single gripper the list is never rebuilt after construction.
        if (!gripperContext.isMultiGripper()) {
            return;
        }
        // removeAllElements also clears the selection, which is why the saved item is set again
        // right after the list is refilled.
        removeAllElements();
        addAllElements();
        // DefaultComboBoxModel accepts an item here even if it is no longer in the list, such as a
        // gripper that was just disabled.
        setSelectedItem(selectedItem);
        addListeners();
    }

    private void addListeners() {
        // Existing registrations are removed first, so repeated reloads leave one registration per
        // gripper rather than stacking extra ones.
        removeListeners();
        for (Gripper gripper: gripperContext.getGrippers()) {
            if (gripper instanceof PropertyChanger) {
                ((PropertyChanger) gripper).addPropertyChangeListener(this);
            }
        }
    }

    private void removeListeners() {
        for (Gripper gripper: gripperContext.getGrippers()) {
            if (gripper instanceof PropertyChanger) {
                ((PropertyChanger) gripper).removePropertyChangeListener(this);
            }
        }
    }

    private void addAllElements() {
        for (Gripper gripper: gripperContext.getGrippersEnabled()) {
            addElement(gripper);
        }
    }
}
