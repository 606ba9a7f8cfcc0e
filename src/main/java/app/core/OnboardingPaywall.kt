package app.core

/** The onboarding's paywall (LauncherActionCoroutine3 25): without an active purchase it loads the offers into [offersState]. */
class OnboardingPaywall(@JvmField val billingSource: BillingSource, @JvmField val offerRepository: OfferRepositoryImpl) {
    @JvmField var offersState: OffersState? = null
}
