package app.core

/** The offer that the onboarding paywall waits to show (OnboardingPaywallController.pendingJob). */
interface PendingJob
