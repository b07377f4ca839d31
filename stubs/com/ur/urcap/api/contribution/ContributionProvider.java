// Stand-in for the host (teach-pendant UI): API access to the current contribution of a node.
package com.ur.urcap.api.contribution;

/**
 * Hands a view the contribution it currently shows.
 */
public interface ContributionProvider<T> {

    T get();
}
