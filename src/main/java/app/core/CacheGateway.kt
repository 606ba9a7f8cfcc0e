package app.core

/**
 * The cache of paywall offers that the onboarding paywall reads (OnboardingPaywallController.result): the store's
 * catalog as it last came (source), none until the billing side reports one.
 */
open class CacheGateway {
    @JvmField
    var source: CatalogState? = null
}
