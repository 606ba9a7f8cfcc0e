package app.core

/** What to do with the custom icons when the icon pack changes: reset them, keep them, or show the pack options. */
enum class CustomIconsAction {
    RESET_CUSTOM_ICONS,
    KEEP_CUSTOM_ICONS,
    SHOW_OPTIONS,
}
