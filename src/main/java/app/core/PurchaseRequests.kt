package app.core

/** A purchase through the Play store: the product and the offer it is bought with. */
class PlayPurchaseRequest(
    val productDetails: PlayProductDetails,
    val offerToken: String?,
)

/** An external (web) purchase of the licence [proLicenseType]. */
class StripePurchaseRequest(
    val proLicenseType: LicenseType,
)
