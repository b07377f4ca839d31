// Stand-in for the host (teach-pendant UI): API context a toolbar is created in.
package com.ur.urcap.api.contribution.toolbar;

/**
 * What the host offers a toolbar contribution.
 */
public interface ToolbarContext {
}
