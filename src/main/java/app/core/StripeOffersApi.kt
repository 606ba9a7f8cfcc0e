package app.core

import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer

/** The backend's external-purchase offers (GET external-purchases/pricing); it blocks, so callers run it on IO. */
interface StripeOffersApi {
    /** Each licence's offer; throws ServerConnectionException when the backend can't be reached or refuses. */
    fun fetchOffers(): Map<LicenseType, PurchaseOffer>
}
