package com.ur.polyscope.gripper.internal;

import com.ur.swing.renderers.ElementCellRenderer;

import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Lists gripper devices by name and marks devices that cannot be resolved as errors.
 */
public class GripperCellRenderer implements ElementCellRenderer<GripperDeviceImpl> {

    public boolean supportsType(Object element) {
        // Claims only the devices this bundle creates.
        return element instanceof GripperDeviceImpl;
    }

    @Override
    public void renderElement(JLabel cellComponent, JList source, GripperDeviceImpl gripperDevice) {
        cellComponent.setText(gripperDevice.name());
    }

    @Override
    public boolean hasError(GripperDeviceImpl gripperDevice) {
        return !gripperDevice.isResolvable();
    }
}
