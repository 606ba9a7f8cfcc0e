package app.core;

import android.icu.util.ULocale;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

/** Locale helpers: a LocaleList as a list, and the script a locale is written in. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static ArrayList<Locale> toList(LocaleList locales) {
        ArrayList<Locale> list = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        return list;
    }

    /** The ISO 15924 script code ("Latn", "Cyrl", ...), the likely one when the locale names none. */
    public static String getScript(Locale locale) {
        String script = locale.getScript();
        if (!script.isEmpty()) {
            return script;
        }
        return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
    }
}
