/*
 * Decides whether a widget request is shown by loading its component's tag status and combining it
 * with user, profile and group disabling. A failed load reports the error and hides the widget.
 */
package app.core

import dralalio.launcher.theming.wallpaper.WallpaperException

/**
 * Determines if a widget should be displayed based on multiple hiding mechanisms.
 */
internal class WidgetVisibilityCheck(
    private val widgets: WidgetRegistry,
    private val tags: WidgetSource,
) {
    suspend fun shouldShow(
        request: TileRequest,
    ): Boolean {
        // The failure branch casts the error to `PersistenceError`, so any other failure type
        // throws instead of being reported.
        return tags.load(request.componentName).fold(
            onSuccess = { isTagged ->
                !isHidden(
                    request = request,
                    isTagged = isTagged,
                    isUserHidden = widgets.entries.lookup(request.packageKey.packageName)?.isHidden() ?: false
                )
            },
            onFailure = { error ->
                reportError(error as WallpaperException.PersistenceError)
                false
            },
        )
    }

    private fun isHidden(
        request: TileRequest,
        isTagged: Boolean,
        isUserHidden: Boolean,
    ): Boolean {
        // Any single condition hides the widget, and checks stop at the first true one.
        return isTagged ||
            isUserHidden ||
            request.userKey.profile.isDisabled() ||
            request.group.flags.isDisabled()
    }
}
