package app.core

import android.view.View
import dralalio.launcher.niagarald.DefaultAccountSource

class PaywallStepCoroutine(
    private val stepController: EmailVerifier,
    private val index: Int,
) {
    suspend operator fun invoke(scope: ClickScope, view: View) {
        // Index 0 attaches the email, 1 waits for sign-in, and any other index verifies the link.
        when (index) {
            0 -> stepController.attachEmailToAccount()
            1 -> (stepController.accountSource as DefaultAccountSource).awaitSignIn(false)
            else -> stepController.verifyEmailLinked()
        }
    }
}
