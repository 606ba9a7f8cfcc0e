package app.core

/** Prompt and consent settings that refresh from the remote config (LauncherPromptManager implements it). */
interface ConsentSettings {
    /** Refreshes, at most once per throttle interval. */
    fun refreshThrottled()

    /**
     * Whether the user may be asked for a review now (SuspendRunner.requestReviewFlow). No file shows
     * a question of its own before the store's review flow, which decides itself whether it shows.
     */
    suspend fun requestConsent(): Boolean = true

    /** Whether the analytics session has started; consent stays pending until it has (AnalyticsConsentManager). */
    val isSessionStarted: Boolean get() = false

    companion object
}
