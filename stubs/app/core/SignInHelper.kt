package app.core

import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlin.coroutines.Continuation

/**
 * Stand-in for the purchase screen's account sign-in (a sign-in service, not rebuilt): SuspendTask 10 asks it to sign
 * in from the purchase screen's activity. It always refuses: nobody is signed in, nothing is unlocked, and the
 * listener and result handler hear nothing. The caller's "Sign-in not possible" error is what a refusal means.
 */
class SignInHelper {
    @Suppress("UNUSED_PARAMETER")
    fun signIn(
        activity: PurchaseProActivity?,
        view: View?,
        options: SignInOptions?,
        error: Exception?,
        account: Any?,
        token: Any?,
        listener: SignInListener?,
        handler: SignInResultHandler?,
        continuation: Continuation<*>,
    ): Any? = Unit
}

/** What a sign-in is asked with (SuspendTask 10 passes it on unread). */
interface SignInOptions

/** Who hears that a sign-in went through (never, with the stand-in). */
interface SignInListener

/** Who gets a sign-in's result (never, with the stand-in). */
interface SignInResultHandler
