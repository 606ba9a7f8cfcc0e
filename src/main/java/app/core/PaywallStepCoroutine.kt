package app.core

import android.view.View
import dralalio.launcher.niagarald.LauncherContext
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PaywallStepCoroutine(
    private val stepController: EmailVerifier,
    private val index: Int,
) : SuspendFunction3 {

    /** The form the Java dialogs build (AccountDialogAction, DialogActionHandler), with a suspend lambda's completion (unused). */
    constructor(
        stepController: AccountViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        index: Int,
    ) : this(stepController as EmailVerifier, index)

    /** A dialog button's click: (scope, view) and the continuation, as DialogBuilder calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        suspend { invoke(first as ToggleTarget, second as View) }
            .startCoroutineUninterceptedOrReturn(third as Continuation<Unit>)

    suspend operator fun invoke(scope: ToggleTarget, view: View) {
        // Index 0 attaches the email, 1 waits for sign-in, and any other index verifies the link.
        when (index) {
            0 -> stepController.attachEmailToAccount()
            1 -> (stepController.accountSource as LauncherContext).awaitSignIn(false)
            else -> stepController.verifyEmailLinked()
        }
    }
}
