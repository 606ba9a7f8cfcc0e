package app.core

import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import java.util.Locale

/**
 * The backend's purchase API that the container hands out under DragState (OfferRepository casts it to
 * StripeOffersApi): each licence's external offer, GET v2/external-purchases/pricing for the device's locale, whose URL
 * b.CaseLambda 25 builds. The backend's errors leave it as its ServerConnectionException.
 */
class ExternalPurchasesApi(private val client: BackendClient) : DragState, StripeOffersApi {
    override fun fetchOffers(): Map<LicenseType, PurchaseOffer> {
        val url = RequestBuilder()
        b.CaseLambda(25, PricingOverviewRequest(Locale.getDefault(), null)).invoke(url)
        return client.execute<PricingOverviewResponse>(HttpRequest(url.build())).overview
    }
}
