package dralalio.launcher.backend.application.model

import kotlinx.serialization.Serializable

/** The body of a failed backend call: the backend's error code. */
@Serializable
data class ErrorResponse(val code: String)
