package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Body of an external (Stripe) purchase request: the licence being bought (OfferRepository reads it as StripePurchaseRequest). */
@Serializable
data class PurchaseRequest(val proLicenseType: ProLicenseType)
