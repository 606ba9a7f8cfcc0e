package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.system.exitProcess

/**
 * The analytics toggles of the privacy settings (PrivacyPageAction builds them with its owner): kind 0
 * the functional analytics ([runExitAction]), kind 1 the marketing analytics ([runThemeAction]); a
 * toggle's call is (scope, enabled, continuation).
 */
class ActionListener(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : SuspendFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, enabled: Any?, continuation: Any?): Any? =
        suspend {
            if (kind == 0) runExitAction(owner as ProcessOwner, enabled as Boolean)
            else runThemeAction(owner as ProcessOwner, enabled as Boolean)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

suspend fun runExitAction(owner: ProcessOwner, status: Boolean) {
    if (!status) {
        // A false status ends the process with code 0 once scaling returns.
        BitmapScaler.scale(AsyncStateMachine(owner, null, 3))
        exitProcess(0)
    } else {
        owner.scope.checkNotNullEntry(ReturnWrapper(0, PermissionContinuation(owner, 0)))
    }
}

suspend fun runThemeAction(owner: ProcessOwner, status: Boolean) {
    owner.scope.checkNotNullEntry(ReturnWrapper(0, ThemeApplyLambda(owner, status)))
}
