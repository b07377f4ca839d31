// Stand-in for the host (teach-pendant UI): API listener to a custom input's value.
package com.ur.urcap.api.contribution.driver.general.userinput;

/**
 * Told the new value each time a custom input changes.
 */
public interface ValueChangedListener<T> {

    void onValueChanged(T value);
}
