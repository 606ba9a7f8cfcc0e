package dralalio.launcher.text

import android.content.Context
import android.content.SharedPreferences
import app.core.AppScope

/**
 * The app's font service, the one concrete class of FontSettings' chain (the container builds it
 * and hands it out as app.core.FontSettings), over the app's scope and preferences file.
 */
class LabelFormatter(
    @JvmField val scope: AppScope,
    context: Context,
    preferences: SharedPreferences,
) : FontLoader(context, preferences) {
    /**
     * The service as the DI container builds it (ServiceFactory2 3). The asset downloader and the font importer
     * are typed Any? here while their classes wait for the start's cycle; the font work reads none of the extras.
     */
    constructor(
        scope: AppScope,
        context: Context,
        preferences: SharedPreferences,
        wallpaperStore: app.core.WallpaperStore2?,
        assetDownloader: Any?,
        clockSource: app.core.ClockSource?,
        themeStore: app.core.ThemeStore?,
        fontImporter: Any?,
        searchIndex: app.core.SearchIndex?,
    ) : this(scope, context, preferences)

    /**
     * The labels' typeface in the form that IconPackLambda and a resumed frame (ResumableCall) call it:
     * font is the remote font to load (none: the chosen one); the second argument is not read.
     */
    suspend fun formatLabel(font: RemoteFont? = null, unused: Any? = null): Any = FontLoader.loadTypeface(this, font, null)
}
