// Stand-in for the host (teach-pendant UI): API registration of a driver's custom installation inputs.
package com.ur.urcap.api.contribution.driver.general.userinput;

import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;

/**
 * Lets a driver register the inputs shown on its installation node.
 */
public interface CustomUserInputConfiguration {

    /**
     * Registers a checkbox stored under the given id, shown with the given label.
     */
    BooleanUserInput registerBooleanInput(String id, String label, boolean defaultValue);

    /**
     * Adds an empty row between inputs.
     */
    void addFiller();
}
