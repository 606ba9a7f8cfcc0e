package app.core

/** The theme editor's mode when it edits a theme that exists already (themeId), not a new draft. */
class EditingExistingTheme(@JvmField val themeId: String) : WallpaperItem
