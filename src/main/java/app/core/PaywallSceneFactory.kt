package app.core

/** Builds the scenes of the paywall that the onboarding shows (OnboardingPaywallController). */
interface PaywallSceneFactory
