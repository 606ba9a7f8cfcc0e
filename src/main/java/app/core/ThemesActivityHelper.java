package app.core;

import android.view.View;

/** Opening the themes screen under the name that some callers give it (see ThemesCompanion.open). */
public final class ThemesActivityHelper {
    private ThemesActivityHelper() {
    }

    public static void open(ThemesCompanion companion, View view, int tab, int defaults) {
        ThemesCompanion.open(companion, view, tab, defaults);
    }
}
