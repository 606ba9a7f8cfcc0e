package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PricingOverviewResponse(val overview: Map<ProLicenseType, PurchaseOffer>)

@Serializable
enum class ProLicenseType {
    @SerialName("lifetime") LIFETIME,
    @SerialName("yearly") YEARLY,
}

/** One licence's offer: its price, the trial offered with it, and the price after the trial. */
@Serializable
data class PurchaseOffer(val productDetails: PriceEntry, val trialOffer: Int?, val priceEntry: PriceEntry?)

/** A price in minor units of its currency, e.g. 499 and "EUR". */
@Serializable
data class PriceEntry(val amount: Long, val currency: String)
