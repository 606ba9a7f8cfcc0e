package dralalio.launcher.backend.analytics.consent.model

import kotlinx.serialization.Serializable

/** Body of POST analytics-consent: the user's consent choices and the accepted document versions. */
@Serializable
data class AnalyticsConsent(
    val analyticsId: String,
    val analyticsAllowed: Boolean,
    val consentGiven: Boolean,
    val marketingConsent: Boolean,
    val tosVersion: Int,
    val ppVersion: Int,
)
