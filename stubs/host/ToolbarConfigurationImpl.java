// Stand-in for the host (teach-pendant UI): the configuration a toolbar service sets up.
package host;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;

/**
 * Holds the toolbar height the service asks for (0 until set).
 */
public class ToolbarConfigurationImpl implements ToolbarConfiguration {

    private int toolbarHeight;

    @Override
    public void setToolbarHeight(int height) {
        this.toolbarHeight = height;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }
}
