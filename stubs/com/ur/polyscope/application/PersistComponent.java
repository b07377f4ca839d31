// Stand-in for the host (teach-pendant UI): a domain value that can be saved as text.
package com.ur.polyscope.application;

/**
 * A {@link DomainComponent} that saves its state as text (e.g. into a data model) and restores
 * it from that text.
 */
public interface PersistComponent extends DomainComponent {

    /** The state as text; {@link #restore(String)} reads it back. */
    String persist();

    /** Takes the state saved by {@link #persist()}; a null or unreadable text leaves it as it is. */
    void restore(String text);
}
