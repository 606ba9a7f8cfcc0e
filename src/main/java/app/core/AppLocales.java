package app.core;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * LocaleManager helpers for API 33+ devices.
 */
public abstract class AppLocales {

    /**
     * Reads the current per-app locale override list.
     *
     * @param localeManager  the LocaleManager instance
     */
    public static LocaleList getApplicationLocales2(Object localeManager) {
        // A non-LocaleManager argument throws ClassCastException; LocaleManager exists only from
        // API 33, so callers must check the level first.
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /**
     * Sets the per-app locale override list.
     *
     * @param localeManager  the LocaleManager instance
     * @param locales        the desired locale list
     */
    public static void setApplicationLocales2(Object localeManager,
                                              LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }

}
