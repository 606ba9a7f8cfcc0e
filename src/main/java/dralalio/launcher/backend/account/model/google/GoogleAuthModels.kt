package dralalio.launcher.backend.account.model.google

import kotlinx.serialization.Serializable

/** Body of POST v2/account/sign-in/google. */
@Serializable
data class GoogleAuthSigninRequest(
    val idToken: String,
    val nonce: String,
    val deviceName: String,
    val createAccount: Boolean,
)

/** Body of POST v2/account/attach/google. */
@Serializable
data class GoogleAuthAttachAccountRequest(val idToken: String, val nonce: String)

/** Answer of POST v2/account/google-auth-session. */
@Serializable
data class GoogleAuthClientSession(val serverClientId: String, val nonce: String)
