package app.core

/** Whether the theme editor's apply button shows (WallpaperViewModel.applyButtonState). */
enum class ApplyButtonState {
    HIDDEN,
    VISIBLE,
}
