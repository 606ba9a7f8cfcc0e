package dralalio.launcher.backend.account.play.model

import kotlinx.serialization.Serializable

/** Body of the sign-in with a Play purchase; no file shows its fields (ComponentFactory 2 loads its serializer). */
@Serializable
class PlayPurchaseSignInRequest
