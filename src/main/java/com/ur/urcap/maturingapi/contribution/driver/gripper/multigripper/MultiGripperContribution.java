package com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper;

import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.util.Locale;

/**
 * Multi-Gripper Contribution is a gripper contribution that provides multiple grippers.
 */

public interface MultiGripperContribution {


    /**
     * Method used to access the title of the contribution in the given locale.
     */
    String getTitle(Locale locale);

    /**
     * Configures the ContributionConfiguration of the contribution.
     * @param contributionConfiguration
     */
    void configureContribution(ContributionConfiguration contributionConfiguration);

    /**
     * Configures the gripper through the provided GripperConfiguration.
     * @param gripperConfiguration
     */
    void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider);

    /**
     * Configures the installation through the provided SystemConfiguration and custom user inputs.
     * @param customUserInputConfiguration
     * @param systemConfiguration
     */
    void configureInstallation(CustomUserInputConfiguration customUserInputConfiguration, SystemConfiguration systemConfiguration, GripperAPIProvider apiProvider);


    /**
     * Returns a GripperList with all the grippers configuration given.
     * @param gripperListBuilder used to create the gripper list
     * @param apiProvider the Grippers Api Provider.
     *
     * For more information, please check <code>GripperList</code>
     */
    GripperList getGripperList(GripperListBuilder gripperListBuilder, GripperAPIProvider apiProvider);

    /**
     * Receives no action parameters, so the script written here cannot depend on which gripper an
     * action selects.
     */
    void generatePreambleScript(ScriptWriter scriptWriter);

    /**
     * The gripper to act on is identified by the ID in gripActionParameters. This is the same ID
     * given to GripperListBuilder.createGripper, not the display name.
     */
    void generateGripActionScript(ScriptWriter scriptWriter, GripActionParameters gripActionParameters);

    /**
     * As for grip, the selected gripper is known only by the ID in releaseActionParameters, never
     * by its name.
     */
    void generateReleaseActionScript(ScriptWriter scriptWriter, ReleaseActionParameters releaseActionParameters);
}
