package app.core

import android.content.SharedPreferences

/**
 * The components that a ThemeEditorFragment takes from the container when first asked, each by its
 * type from the fragment's scope: 0 the theme host (the app's theme, theming.ThemeHost), 2 the theme
 * draft (made here from the fragment's context and the scope's screen host, ClickHandler 4), 5 the
 * launcher preferences (the global settings sheet, ClickHandler 5), 6 the error presenter
 * (AnimationConfig), 7 the shared preferences, 8 the theme colours, 9 the wallpaper events, 10 the
 * launcher reloader, 11 the icon pack service (IconPackDownloadManager, ClickHandler 1), 12 the dock
 * (DockService), 13 the action controller, 14 the font presenter (text.AppSettings, ClickHandler 3).
 * Kinds 1, 3, 4 and 15 are made but never read, so their types are not known.
 */
class FragmentDependencyProvider<T>(
    private val fragment: ThemeEditorFragment,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        if (kind == 2) {
            val host = ScopeProvider.getScope(fragment).resolve(BatchSettings::class, null, null) as BatchSettings
            return DraftState(fragment.requireContext(), host) as T
        }
        val type = when (kind) {
            0 -> dralalio.launcher.theming.ThemeHost::class
            5 -> LauncherPreferences::class
            6 -> AnimationConfig::class
            7 -> SharedPreferences::class
            8 -> ThemeColors::class
            9 -> WallpaperEvents::class
            10 -> LauncherReloader::class
            11 -> IconPackDownloadManager::class
            12 -> DockService::class
            13 -> ActionController::class
            14 -> dralalio.launcher.text.AppSettings::class
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return ScopeProvider.getScope(fragment).resolve(type, null, null) as T
    }
}
