package app.core

/** Hears the changes that a home screen preview must redraw for: theme resources, icons, the glance style. */
interface HomePreviewListener {
    fun onThemeResourcesChanged()

    fun onIconsChanged()

    fun onGlanceStyleChanged()
}
