// Stand-in for the host (teach-pendant UI): API access the host gives a program node.
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.domain.ProgramAPI;

/**
 * What the host offers a program node contribution.
 */
public interface ProgramAPIProvider {

    ProgramAPI getProgramAPI();
}
