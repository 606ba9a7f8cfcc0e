package app.core

/** The calendar events shown; they are reloaded once the calendar permission is granted. */
class CalendarEventsModel(val permissions: Any, val events: Reloadable) {
    fun interface Reloadable {
        fun reload()
    }
}
