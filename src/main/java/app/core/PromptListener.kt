package app.core

/**
 * Listens to LauncherPromptManager's set-as-default prompt. Listeners write close or onReset, and
 * onPromptChanged or onAppUpdateState (VersionUpdatesTipPresenter's names); each hands on to the other.
 */
interface PromptListener {
    /** The app version's expired state changed; an open prompt closes. */
    fun close() {
        onReset()
    }

    fun onReset() {
        close()
    }

    /** Whether this app is the default home app changed; suppressed tells whether the user turned the prompt off. */
    fun onPromptChanged(isDefault: Boolean, suppressed: Boolean) {
        onAppUpdateState(isDefault, suppressed)
    }

    fun onAppUpdateState(isDefault: Boolean, suppressed: Boolean) {
        onPromptChanged(isDefault, suppressed)
    }
}
