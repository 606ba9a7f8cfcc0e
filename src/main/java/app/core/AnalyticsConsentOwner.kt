package app.core

/** Something that holds the analytics consent (AnalyticsConsent2) that a step turns on (PermissionContinuation 0). */
interface AnalyticsConsentOwner {
    val analyticsConsent: Any?
}
