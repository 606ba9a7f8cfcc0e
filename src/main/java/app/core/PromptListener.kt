package app.core

/** Listens to LauncherPromptManager's set-as-default prompt. */
interface PromptListener {
    /** The app version's expired state changed; an open prompt closes. */
    fun close()

    /** Whether this app is the default home app changed; suppressed tells whether the user turned the prompt off. */
    fun onPromptChanged(isDefault: Boolean, suppressed: Boolean)
}
