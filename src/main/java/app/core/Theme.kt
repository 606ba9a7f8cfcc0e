package app.core

/**
 * A theme of the user's, as the theme editor drafts, applies and restores it (ThemeManager): its id and,
 * for a theme made from a wallpaper, that wallpaper, how its colours are taken from it and its variant.
 */
class Theme(
    val id: String,
    val wallpaper: UserWallpaperKey? = null,
    val colorExtraction: ColorExtractionMode = ColorExtractionMode.DEFAULT,
    val variant: ThemeVariant = ThemeVariant.DEFAULT,
)

/** How a theme made from a wallpaper takes its colours from it. */
enum class ColorExtractionMode {
    DEFAULT,
}

/** The analytics tracker under the name that the theme editor logs its theme events by. */
typealias AnalyticsImpl = dralalio.launcher.analytics.AnalyticsTrackerImpl

/** Logs a theme event (the theme editor's "user_theme_created" / "user_theme_edited") through the tracker. */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsImpl.logEvent(name: String, theme: Theme) = logEvent(name)
