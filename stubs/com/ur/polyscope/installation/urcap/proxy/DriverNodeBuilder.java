// Stand-in for the host (teach-pendant UI): builds the parts of a driver installation node.
package com.ur.polyscope.installation.urcap.proxy;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;

import javax.swing.ImageIcon;

/**
 * Builds the view, the custom user input configuration and the node contribution of a driver's
 * installation node. One builder serves one driver: the view shows the inputs of the
 * configuration it created last.
 */
public interface DriverNodeBuilder {

    SwingInstallationNodeView<? extends InstallationNodeContribution> createView(ViewAPIProvider apiProvider, ImageIcon logo);

    /**
     * Creates the configuration the driver registers its inputs with; the input values are stored
     * in the given data model.
     */
    CustomUserInputConfiguration createCustomConfiguration(DataModel model);

    /**
     * Creates the node contribution; its script is the preamble that the given service writes.
     */
    InstallationNodeContribution createNodeContribution(PreambleGeneratorService preambleGenerator, SwingInstallationNodeView view);
}
