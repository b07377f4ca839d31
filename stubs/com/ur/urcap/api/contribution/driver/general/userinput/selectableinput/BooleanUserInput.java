// Stand-in for the host (teach-pendant UI): API checkbox input of a driver.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;

/**
 * A checkbox registered through CustomUserInputConfiguration.
 */
public interface BooleanUserInput {

    void setValueChangedListener(ValueChangedListener<Boolean> listener);
}
