// Stand-in for the host (teach-pendant UI): how a combo box shows its values.
package com.ur.swing;

import javax.swing.Icon;

/**
 * Text, icon and error mark of a value shown in a host combo box.
 */
public interface RenderingStrategy {

    String getText(Object value);

    Icon getIcon(Object value);

    boolean hasError(Object value);
}
