// Stand-in for the host (teach-pendant UI): API program node service without a locale-dependent title.
package com.ur.urcap.api.contribution;

/**
 * A program node service whose title does not depend on the locale.
 */
public interface ProgramNodeService extends URCapProgramNodeService {

    String getTitle();
}
