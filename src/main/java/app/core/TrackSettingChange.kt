package app.core

/** Tracks a change of a setting made from the onboarding paywall (OnboardingPaywallController). */
interface TrackSettingChange
