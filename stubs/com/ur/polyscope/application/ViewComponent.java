// Stand-in for the host (teach-pendant UI): the editor view of a domain value.
package com.ur.polyscope.application;

import javax.swing.JComponent;

/**
 * A Swing view that shows and edits a {@link DomainComponent}. Each edit hands the edited value
 * to the modify listener.
 */
public interface ViewComponent {

    JComponent asComponent();

    void setModifyListener(ModifyListener listener);

    /** Shows the given value and hands it to the modify listener. */
    void setDomain(DomainComponent domain);

    /** Told of every edit. */
    interface ModifyListener {
        void onModified(DomainComponent domainComponent);
    }
}
