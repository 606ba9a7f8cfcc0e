package app.core

/**
 * A prompt whose state follows the notification dots setting: [owner] is the dots manager, [settings] the
 * onboarding flags; [refresh] shows it again while the dots are off (SuspendBlockCoroutine).
 */
interface PromptDialog {
    val owner: Any?
    val settings: Any?

    fun refresh()
}
