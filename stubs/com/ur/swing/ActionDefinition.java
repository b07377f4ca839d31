// Stand-in for the host (teach-pendant UI): a Swing action as the host's widgets take it.
package com.ur.swing;

import javax.swing.Action;

/**
 * An action with the host's extra values: "InternalName" (the name of the widget made from it)
 * and "Function" (its role, see {@link Function}).
 */
public interface ActionDefinition extends Action {

    /**
     * The role of an action's button.
     */
    enum Function {
        SECONDARY
    }
}
