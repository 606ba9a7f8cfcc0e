package app.core

/**
 * The onboarding's paywall (LauncherActionCoroutine3 25): without an active purchase it loads the offers into [offersState].
 * Loaded offers are the catalogue (source) that the paywall step reads (OnboardingPaywallController.result).
 */
class OnboardingPaywall(@JvmField val billingSource: BillingSource, @JvmField val offerRepository: OfferRepositoryImpl) : CacheGateway() {
    var offersState: OffersState? = null
        set(value) {
            field = value
            source = (value as? OffersLoaded)?.let { AppCatalog(BillingData.ranking(it.info)) }
        }
}
