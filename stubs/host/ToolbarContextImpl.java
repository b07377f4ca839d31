// Stand-in for the host (teach-pendant UI): the context a toolbar contribution is created in.
package host;

import com.ur.urcap.api.contribution.toolbar.ToolbarContext;

/**
 * The toolbars of this project ask nothing of their context.
 */
public class ToolbarContextImpl implements ToolbarContext {
}
