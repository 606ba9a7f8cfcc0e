package app.core

/** Something that holds the analytics consent (AnalyticsConsentManager) that a step turns on (PermissionContinuation 0). */
interface AnalyticsConsentOwner {
    val analyticsConsent: Any?
}
