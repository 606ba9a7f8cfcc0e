package app.core

import kotlin.coroutines.Continuation

/**
 * The launcher's set-as-default state, as the consent flow, the widget binder and the set-as-default
 * sheets ask it; LauncherPromptManager implements it.
 */
interface DefaultLauncherHelper {
    /** Rechecks the state; true when this app is the default home app, or isDefault and the prompt is suppressed. */
    suspend fun updateShouldPrompt(isDefault: Boolean): Boolean

    /** Whether this app is the default home app. */
    suspend fun isDralalioDefaultLauncher(): Boolean

    companion object {
        /** Whether this app is the default home app, asked of [status] by a frame that passes its continuation. */
        @JvmStatic
        fun isDefault(status: DefaultLauncherHelper, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { status.isDralalioDefaultLauncher() }
    }
}
