// Stand-in for the host (teach-pendant UI): makes the host's standard widgets.
package com.ur.swing;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

/**
 * Makes plain Swing widgets in the host's manner.
 */
public class WidgetFactory {

    /** A button for the action, named after the action's "InternalName" value. */
    public JButton createButton(Action action) {
        JButton button = new JButton(action);
        Object internalName = action.getValue("InternalName");
        if (internalName != null) {
            button.setName(internalName.toString());
        }
        return button;
    }

    public JLabel createLabel(String text) {
        return new JLabel(text);
    }

    public ComboBox createComboBox() {
        return new ComboBox();
    }

    /** A horizontal line in the given colour. */
    public JComponent createSeparator(Color color) {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setForeground(color);
        return separator;
    }
}
