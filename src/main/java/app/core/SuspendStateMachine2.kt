package app.core

import kotlin.coroutines.Continuation

/**
 * A suspend block made with what it captures and a kind: SettingsDialogAction hands kind 3 (its shortcut and dialog)
 * to a dialog's toggle; LauncherActionCoroutine3 0 awaits one's value. No file shows either body, so the toggle
 * changes nothing and the value is there at once (guesses).
 */
class SuspendStateMachine2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? = kotlin.Unit

    fun awaitValue(continuation: Continuation<Any?>): Any? = kotlin.Unit
}
