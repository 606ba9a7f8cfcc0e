package app.core

/** The onboarding's analytics as the first-start screen is handed them (FirstStartFragment); it reads none of their members. */
interface OnboardingAnalytics
