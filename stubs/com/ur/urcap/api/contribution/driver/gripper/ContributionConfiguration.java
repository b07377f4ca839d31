// Stand-in for the host (teach-pendant UI): API configuration a gripper contribution sets up once.
package com.ur.urcap.api.contribution.driver.gripper;

import javax.swing.ImageIcon;

/**
 * Set up by a gripper contribution in configureContribution.
 */
public interface ContributionConfiguration {

    /**
     * The logo shown on the gripper's installation node, program node and toolbar.
     */
    void setLogo(ImageIcon logo);
}
