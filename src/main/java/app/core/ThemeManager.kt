package app.core

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's themes as the theme editor uses them: the active theme, applying a theme (the editor's
 * draft) and going back to an earlier one by its id. It starts with the default theme active. It is
 * also the themes source that the no-themes page asks (ThemeSource).
 */
class ThemeManager : ThemeSource {
    /** Kept in the order they were made, which the free limit of user themes counts by. */
    private val themes = java.util.Collections.synchronizedMap(LinkedHashMap<String, Theme>())
    private val active = MutableStateFlow<Result<Theme>?>(null)

    /** The active theme; null until one is loaded. */
    val activeTheme: StateFlow<Result<Theme>?> get() = active

    init {
        val default = Theme(DEFAULT_THEME_ID)
        themes[default.id] = default
        active.value = Result.success(default)
    }

    /** The user's own themes (all but the default), oldest first: the themes screen's "Your themes" tab. */
    val userThemes: List<Theme> get() = synchronized(themes) { themes.values.filter { it.id != DEFAULT_THEME_ID } }

    /** Keeps the theme and makes it the active one. */
    suspend fun applyTheme(theme: Theme): Result<kotlin.Unit> {
        themes[theme.id] = theme
        active.value = Result.success(theme)
        return Result.success(kotlin.Unit)
    }

    /** Keeps each of the app's themes; with [activateFirst], the first of them becomes the active one (at start). */
    suspend fun applyThemes(themes: List<Theme>, activateFirst: Boolean) {
        themes.forEach { this.themes[it.id] = it }
        if (activateFirst) themes.firstOrNull()?.let { active.value = Result.success(it) }
    }

    /** Makes the theme with this id active again; a failure when no such theme is kept. */
    @JvmName("restoreTheme")
    suspend fun restoreTheme(id: String): Result<kotlin.Unit> {
        val theme = themes[id] ?: return Result.failure(NoSuchElementException("No theme $id"))
        return applyTheme(theme)
    }

    /** Whether the user has a theme of their own: one other than the default is active (never fails). */
    override fun load(continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (active.value?.getOrNull()?.id ?: DEFAULT_THEME_ID) != DEFAULT_THEME_ID

    companion object {
        const val DEFAULT_THEME_ID = "default"
    }
}

/** A new theme with its own id, made from [base] for the user wallpaper [wallpaper]. */
@Suppress("UNUSED_PARAMETER")
fun ThemeFactory.createFromWallpaper(
    wallpaper: UserWallpaperKey,
    base: Theme,
    mode: ColorExtractionMode,
    variant: ThemeVariant,
): Result<Theme> = Result.success(Theme(UUID.randomUUID().toString(), wallpaper, mode, variant))

/**
 * Applies the theme over the wallpaper with id [version]; unless [previewOnly], the wallpaper's colours
 * are read again (ThemeTarget.applyTheme's reloadWallpaper).
 */
fun ThemeTarget.applyTheme(version: Int, previewOnly: Boolean) =
    ThemeTarget.applyTheme(this, !previewOnly, false, version, null, 0)
