package app.core

/** The cache of paywall offers that the onboarding paywall reads (OnboardingPaywallController). */
interface CacheGateway
