package dralalio.launcher.backend.account.email.model

import kotlinx.serialization.Serializable

/** Asks the backend to send a verification e-mail to [email]; [resend] repeats an earlier one. */
@Serializable
data class VerifyEmailRequest(
    val email: String,
    val options: List<KindOption>,
    val resend: Boolean,
) {
    /** What the e-mail verifies; the code names no kind yet. */
    @Serializable
    enum class KindOption
}
