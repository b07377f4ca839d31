// Stand-in for the host (teach-pendant UI): API localization settings.
package com.ur.urcap.api.domain.system.localization;

import java.util.Locale;

/**
 * The language settings of the robot.
 */
public interface Localization {

    Locale getLocale();
}
