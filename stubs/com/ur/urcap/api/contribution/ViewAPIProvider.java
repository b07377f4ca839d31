// Stand-in for the host (teach-pendant UI): API access the host gives a view while it is created.
package com.ur.urcap.api.contribution;

/**
 * What the host offers a view while creating it.
 */
public interface ViewAPIProvider {
}
