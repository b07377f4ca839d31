/*
 * Renders combo-box entries as their String.valueOf text with no icon, and marks an entry as an
 * error when it is not one of the model's current elements.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.lang.EqualsUtil;
import com.ur.swing.RenderingStrategy;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;

public class GripperComboBoxRenderingStrategy implements RenderingStrategy {

    private ComboBoxModel model;

    public GripperComboBoxRenderingStrategy(final ComboBoxModel model) {
        this.model = model;
    }

    @Override
    public String getText(final Object o) {
        return String.valueOf(o);
    }

    @Override
    public Icon getIcon(final Object o) {
        return null;
    }

    @Override
    public boolean hasError(final Object value) {
        return !comboBoxContains(value);
    }

    /**
     * Scans the model linearly using EqualsUtil.equals. With an empty model, every value counts as
     * an error.
     */
    private boolean comboBoxContains(final Object value) {
        for (int i = 0; i < model.getSize(); i++) {
            if (EqualsUtil.equals(value, model.getElementAt(i))) {
                return true;
            }
        }
        return false;
    }
}
