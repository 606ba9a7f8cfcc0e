package dralalio.launcher.backend.takeout.model

import kotlinx.serialization.Serializable

/** Answer of a granted takeout request. */
@Serializable
data class TakeoutRequestOkResponse(val payload: String)
