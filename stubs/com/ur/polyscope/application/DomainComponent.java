// Stand-in for the host (teach-pendant UI): a value of the application domain (e.g. a payload).
package com.ur.polyscope.application;

import com.ur.polyscope.scriptwriter.ScriptWriter;

/**
 * A domain value that may be switched on or off, may be valid or not, shows as text and writes
 * its script.
 */
public interface DomainComponent {

    /** Whether the value is switched on (used). */
    boolean isEnabled();

    /** Whether the value is valid. */
    boolean isDefined();

    /** The value as text for titles, e.g. "1.5 kg". */
    String asValue();

    /** Writes the script that applies the value; nothing when it is switched off. */
    void writeScript(ScriptWriter writer);
}
