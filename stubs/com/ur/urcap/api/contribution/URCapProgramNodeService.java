// Stand-in for the host (teach-pendant UI): API base of every program node service.
package com.ur.urcap.api.contribution;

/**
 * Common base of the program node services a plug-in registers.
 */
public interface URCapProgramNodeService {
}
