package app.core

/**
 * The blocks that load a screen's data on a background dispatcher, chosen by kind: 9 the device's
 * calendars, 12 an app list's items, 13 the entries the default favourites are picked from.
 */
class BackgroundQuery(private val owner: Any, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = when (kind) {
        9 -> (owner as CalendarSettingsModel).queryCalendars()
        12 -> (owner as AppListScreen).loadItems()
        else -> (owner as DefaultFavoritesLoader).loadEntries()
    }
}
