package dralalio.launcher.theming.wallpaper.management;

import android.content.Context;
import app.core.DisplayMetricsProvider;
import app.core.ThemeColors;
import app.core.UsageStatsSource;
import app.core.WallpaperSettings;
import app.core.WidgetHostProvider;

/**
 * The wallpaper repository that the container builds from its eight collaborators (ServiceFactory3)
 * and hands to the theme previews (ThemePreviewAdapter) and the wallpaper controller.
 */
public final class WallpaperRepository implements WallpaperManager2 {
    public final Context context;
    public final WallpaperSettings settings;
    public final WallpaperPicker picker;
    public final WidgetHostProvider widgetHosts;
    public final DisplayMetricsProvider displayMetrics;
    public final WallpaperLoader loader;
    public final ThemeColors themeColors;
    public final UsageStatsSource usageStats;

    public WallpaperRepository(Context context, WallpaperSettings settings, WallpaperPicker picker,
            WidgetHostProvider widgetHosts, DisplayMetricsProvider displayMetrics, WallpaperLoader loader,
            ThemeColors themeColors, UsageStatsSource usageStats) {
        this.context = context;
        this.settings = settings;
        this.picker = picker;
        this.widgetHosts = widgetHosts;
        this.displayMetrics = displayMetrics;
        this.loader = loader;
        this.themeColors = themeColors;
        this.usageStats = usageStats;
    }

    /**
     * The compiled suspend call that WallpaperContinuation re-enters (its frame carries the state); the
     * step it resumes is not shown by any file, so it ends at once.
     */
    public Object load(Object key, app.core.ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
