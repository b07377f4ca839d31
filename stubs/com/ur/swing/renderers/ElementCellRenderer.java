// Stand-in for the host (teach-pendant UI): extension point that renders list elements of one kind.
package com.ur.swing.renderers;

import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders the list elements it supports. The host asks every bound renderer
 * {@link #supportsType(Object)} and lets the first one that claims the element fill the cell
 * label; an element with {@link #hasError(Object)} is marked as an error.
 */
public interface ElementCellRenderer<T> {

    boolean supportsType(Object element);

    void renderElement(JLabel cellComponent, JList source, T element);

    boolean hasError(T element);
}
