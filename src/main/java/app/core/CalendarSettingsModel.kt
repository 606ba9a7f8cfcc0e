package app.core

import android.content.Context
import android.content.SharedPreferences
import android.provider.CalendarContract

/**
 * The calendar settings: which of the device's calendars are shown. uiState holds a UiState; the
 * ids the user hid are kept in preferences (the calendar filter that CalendarEventsController reloads on).
 */
class CalendarSettingsModel(val context: Context, val permissions: Any, private val preferences: SharedPreferences) {
    val uiState = MutableStateImpl(UiState(emptyList(), emptyList(), emptyList(), loaded = false))

    /** The calendars, the visible ids among all ids, and whether the list was loaded. */
    data class UiState(val calendars: List<CalendarInfo>, val visibleIds: List<Long>, val ids: List<Long>, val loaded: Boolean)

    fun hiddenCalendarIds(): List<Long> =
        preferences.getStringSet(HIDDEN_KEY, emptySet())!!.mapNotNull { it.toLongOrNull() }

    /** The device's calendars, read from the calendar provider. */
    fun queryCalendars(): List<CalendarInfo> {
        val result = ArrayList<CalendarInfo>()
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.CALENDAR_COLOR),
            null, null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) result.add(CalendarInfo(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)))
        }
        return result
    }

    companion object {
        const val HIDDEN_KEY = "dralalio.launcher.key.CALENDAR_ID_FILTER"
    }
}
