package app.core

/** Hears each settings change event; as an OnboardingEventListener it hears them from the state it registers with. */
interface SettingsChangeListener : OnboardingEventListener {
    fun onEvent(event: SettingsChangeEvent)

    override fun onKeyChanged(event: SettingsChangeEvent) = onEvent(event)
}
