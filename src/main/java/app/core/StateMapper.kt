package app.core

/** The state update of an empty calendar list: loaded, with nothing to show; index is the lambda's slot. */
class StateMapper(private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(current: Any?): Any? = CalendarSettingsModel.UiState(emptyList(), emptyList(), emptyList(), loaded = true)
}
