package app.core;

import android.content.Context;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds a context for the code that is handed this holder. Not final: tile view holders such as
 * HomeTileTipHolder extend it.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /** The locales of the list, in its order (most preferred first). */
    public static List<Locale> create(LocaleList localeList) {
        List<Locale> locales = new ArrayList<>(localeList.size());
        for (int index = 0; index < localeList.size(); index++) {
            locales.add(localeList.get(index));
        }
        return locales;
    }
}
