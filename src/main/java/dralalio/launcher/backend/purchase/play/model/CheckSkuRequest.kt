package dralalio.launcher.backend.purchase.play.model

import kotlinx.serialization.Serializable

/** Body of POST check-sku. */
@Serializable
data class CheckSkuRequest(val sku: String)
