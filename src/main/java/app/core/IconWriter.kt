package app.core

/** Writes and reads custom icon records: the custom icon store and the activity database that turns rows into items. */
class IconWriter(
    @JvmField val customIconDao: DatabaseHolder,
    @JvmField val activityDatabase: Any?,
)
