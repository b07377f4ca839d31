// Stand-in for the host (teach-pendant UI): writes a driver's installation preamble.
package com.ur.polyscope.installation.urcap.proxy;

import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * Writes the preamble script of a driver installation node.
 */
public interface PreambleGeneratorService {

    void generatePreamble(ScriptWriter writer);
}
