package app.core

/** Marks the onboarding paywall dismissed (OnboardingPaywallController). */
interface MarkDismissedUseCase
