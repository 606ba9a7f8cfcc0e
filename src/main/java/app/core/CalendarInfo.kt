package app.core

/** One calendar of the device's calendar provider. */
data class CalendarInfo(val id: Long, val name: String?, val color: Int)
