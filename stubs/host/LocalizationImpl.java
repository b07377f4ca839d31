// Stand-in for the host (teach-pendant UI): the robot's language settings (English).
package host;

import com.ur.lang.resources.LocaleProvider;
import com.ur.urcap.api.domain.system.localization.Localization;

import java.util.Locale;

/**
 * The host shows every text in English.
 */
public class LocalizationImpl implements Localization, LocaleProvider {

    @Override
    public Locale getLocale() {
        return Locale.ENGLISH;
    }
}
