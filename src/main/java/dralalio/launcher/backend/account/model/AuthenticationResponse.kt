package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** Answer of a successful sign-in or attach: the session sent later as X-Session. */
@Serializable
data class AuthenticationResponse(val session: String)
