package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A button of a dialog page's enable/disable pair (PlaygroundPage.addEnableDisableButtons, addToggleEnabled),
 * over the feature's state when the page was built, its toggle (a suspend block of the page and the new
 * state) and what runs once it is enabled (a suspend block of the page; may be null). Kind 0, the positive
 * button, turns the feature on and then runs onEnabled; kinds 1 and 2, the negative buttons, turn it off.
 * Given (page, view, continuation) as a button's action.
 */
class ToggleViewContinuation(
    @JvmField val enabled: Boolean,
    @JvmField val toggle: SuspendFunction3,
    @JvmField val onEnabled: SuspendFunction?,
    continuation: Any?,
    @JvmField val kind: Int,
) : SuspendFunction3 {

    override fun invoke(page: Any?, view: Any?, continuation: Any?): Any? =
        callSuspending(continuation as Continuation<*>) {
            if (kind == 0) {
                toggle.call(page, true)
                onEnabled?.invoke(page)
            } else {
                toggle.call(page, false)
            }
            kotlin.Unit
        }

    private suspend fun SuspendFunction3.call(first: Any?, second: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> invoke(first, second, continuation) }
}
