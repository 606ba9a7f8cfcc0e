package app.core

/** The state update once calendars were read: the list with its visible and all ids. */
class CalendarStateUpdate(
    private val model: CalendarSettingsModel,
    private val calendars: List<CalendarInfo>,
    private val visibleIds: List<Long>,
    private val ids: List<Long>,
    private val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(current: Any?): Any? = CalendarSettingsModel.UiState(calendars, visibleIds, ids, loaded = true)
}
