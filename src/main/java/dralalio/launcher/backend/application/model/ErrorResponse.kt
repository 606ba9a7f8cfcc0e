package dralalio.launcher.backend.application.model

import kotlinx.serialization.Serializable

/** Body of a backend error answer, e.g. {"code":"INVALID_GOOGLE_ID_TOKEN"}. */
@Serializable
data class ErrorResponse(@JvmField val code: String)
