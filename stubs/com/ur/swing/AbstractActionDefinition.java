// Stand-in for the host (teach-pendant UI): base class of the host's actions.
package com.ur.swing;

import javax.swing.AbstractAction;

/**
 * An {@link ActionDefinition} whose values are set with putValue; subclasses implement
 * actionPerformed.
 */
public abstract class AbstractActionDefinition extends AbstractAction implements ActionDefinition {
}
