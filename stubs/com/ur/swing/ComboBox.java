// Stand-in for the host (teach-pendant UI): the host's combo box widget.
package com.ur.swing;

import javax.swing.JComboBox;

/**
 * A combo box made by {@link WidgetFactory#createComboBox()}.
 */
public class ComboBox extends JComboBox<Object> {
}
