/*
 * Draws GripperImpl entries in Swing lists as their name and marks an entry as an error when the
 * gripper cannot be resolved.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.gripper.internal.gripper.GripperImpl;
import com.ur.swing.renderers.ElementCellRenderer;

import javax.swing.JLabel;
import javax.swing.JList;

public class MultiGripperCellRenderer implements ElementCellRenderer<GripperImpl> {

    /**
     * Only GripperImpl elements are accepted, which keeps this renderer off elements meant for
     * other renderers on the same extension point.
     */
    public boolean supportsType(Object element) {
        return element instanceof GripperImpl;
    }

    @Override
    public void renderElement(JLabel cellComponent, JList source, GripperImpl gripper) {
        cellComponent.setText(gripper.getName());
    }

    @Override
    public boolean hasError(GripperImpl gripper) {
        return !gripper.isResolvable();
    }
}
