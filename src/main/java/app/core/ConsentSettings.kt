package app.core

/** Prompt and consent settings that refresh from the remote config (LauncherPromptManager implements it). */
interface ConsentSettings {
    /** Refreshes, at most once per throttle interval. */
    fun refreshThrottled()

    /** Whether the analytics session has started; consent stays pending until it has (AnalyticsConsent2). */
    val isSessionStarted: Boolean get() = false

    companion object
}
