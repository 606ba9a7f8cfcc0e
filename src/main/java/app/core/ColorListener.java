package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.SharedPreferences;

import java.util.Comparator;
import java.util.List;

/**
 * Hears wallpaper colour changes for the search screen's navigator, and holds its widgets in their
 * order and the preferences it reads.
 */
public abstract class ColorListener implements WallpaperManager.OnColorsChangedListener {

    public List widgets;

    public Comparator itemComparator;

    public SharedPreferences preferences;

    public boolean showMostUsedTutorial;

    /** Whether the navigator has its views and widgets. */
    public boolean isReady() {
        return widgets != null;
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
    }
}
