package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;

import javax.swing.ImageIcon;

/**
 * Holds what a contribution sets in its configureContribution: its logo, which stays null when
 * none is set (the services then show the default logo).
 */
public class ContributionConfigurationImpl implements ContributionConfiguration {

    private ImageIcon logo;

    @Override
    public void setLogo(ImageIcon logo) {
        this.logo = logo;
    }

    public ImageIcon getLogo() {
        return logo;
    }
}
