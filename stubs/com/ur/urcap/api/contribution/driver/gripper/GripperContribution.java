// Stand-in for the host (teach-pendant UI): API interface a gripper driver implements.
package com.ur.urcap.api.contribution.driver.gripper;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.domain.script.ScriptWriter;
import java.util.Locale;

/**
 * A gripper driver: its title, configuration callbacks and the scripts of its actions.
 */
public interface GripperContribution {

    String getTitle(Locale locale);

    void configureContribution(ContributionConfiguration configuration);

    void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider);

    void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration,
                               TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider);

    void generatePreambleScript(ScriptWriter scriptWriter);

    void generateGripActionScript(ScriptWriter scriptWriter, GripActionParameters parameters);

    void generateReleaseActionScript(ScriptWriter scriptWriter, ReleaseActionParameters parameters);
}
