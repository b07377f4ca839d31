// Stand-in for the host (teach-pendant UI): a program node made from a URCap contribution.
package com.ur.polyscope.program;

import com.ur.util.Optional;

/**
 * Implemented by the host's program nodes of URCap contributions: gives the contribution as the
 * asked type, or nothing when it is not of that type.
 */
public interface ProgramNodeContributionProvider {

    <T> Optional<T> getContributionAs(Class<T> type);
}
