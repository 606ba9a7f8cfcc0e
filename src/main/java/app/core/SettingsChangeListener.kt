package app.core

/** Hears each settings change event. */
interface SettingsChangeListener {
    fun onEvent(event: SettingsChangeEvent)
}
