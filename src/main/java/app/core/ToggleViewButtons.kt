package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A button of a dialog page's enable/disable pair (PlaygroundPage.addEnableDisableButtons, addToggleEnabled): the
 * click handlers of ToggleViewContinuation.kt as the Java pages make them, over the feature's state when the page
 * was built (checked), its toggle (a suspend block of the page and the new state) and onClick (a suspend block of
 * the page; may be null). Kind 0 is checkOrClick: an unchecked feature is turned on, else onClick runs; kinds 1
 * and 2 are uncheckOrClick and toggleOffOrClick: a checked feature is turned off, else onClick runs. Given (page,
 * view, continuation) as a button's action; continuation is null when first made.
 */
class ToggleViewContinuation(
    @JvmField val checked: Boolean,
    @JvmField val toggle: SuspendFunction3,
    @JvmField val onClick: SuspendFunction?,
    continuation: Any?,
    @JvmField val kind: Int,
) : SuspendFunction3 {

    override fun invoke(page: Any?, view: Any?, continuation: Any?): Any? =
        callSuspending(continuation as Continuation<*>) {
            if (kind == 0 && !checked) {
                toggle.call(page, true)
            } else if (kind != 0 && checked) {
                toggle.call(page, false)
            } else {
                onClick?.invoke(page)
            }
            kotlin.Unit
        }

    private suspend fun SuspendFunction3.call(first: Any?, second: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> invoke(first, second, continuation) }
}
