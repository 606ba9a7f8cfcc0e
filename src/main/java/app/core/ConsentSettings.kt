package app.core

/** Prompt and consent settings that refresh from the remote config (LauncherPromptManager implements it). */
interface ConsentSettings {
    /** Refreshes, at most once per throttle interval. */
    fun refreshThrottled()

    companion object
}
