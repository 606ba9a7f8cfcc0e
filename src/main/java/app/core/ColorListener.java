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

    /** EventBus hands over a message's pair when its card is to be shown. */
    public abstract void addWidgetView(BindingPair subscription);

    /** EventBus hands over a pair with the message's key when its card is to go (or on pause). */
    public abstract void removeWidgetView(BindingPair subscription);

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
    }
}
