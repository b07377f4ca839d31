// Stand-in for the host (teach-pendant UI): extension point that renders list elements of one kind.
package com.ur.swing.renderers;

import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders the list elements it claims with {@link #supportsType(Object)} into the cell label;
 * {@link #hasError(Object)} tells whether an element is to be marked as an error.
 */
public interface ElementCellRenderer<T> {

    boolean supportsType(Object element);

    void renderElement(JLabel cellComponent, JList source, T element);

    boolean hasError(T element);
}
