/*
 * Carries an address, chosen options and a resend flag as one serializable request body.
 */
package dralalio.launcher.backend.account.email.model

import kotlinx.serialization.Serializable

/** Body of POST verify-email. */
@Serializable
data class VerifyEmailRequest(val email: String, val options: List<KindOption>, val resend: Boolean) {
    @Serializable
    enum class KindOption
}
