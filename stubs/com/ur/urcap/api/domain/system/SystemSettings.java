// Stand-in for the host (teach-pendant UI): API system settings.
package com.ur.urcap.api.domain.system;

import com.ur.urcap.api.domain.system.localization.Localization;

/**
 * The robot's system settings.
 */
public interface SystemSettings {

    Localization getLocalization();
}
