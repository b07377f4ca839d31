// Stand-in for the host (teach-pendant UI): the locale the UI texts are shown in.
package com.ur.lang.resources;

import java.util.Locale;

/**
 * Supplies the host's current UI locale.
 */
public interface LocaleProvider {
    Locale getLocale();
}
