package dralalio.launcher.onboarding.privacy_prompt

import kotlinx.serialization.Serializable

/** The choices of the privacy prompt: usage analytics and crash reports, each on or off. */
@Serializable
data class OnboardingAnalyticsPreferences(
    @JvmField val analyticsEnabled: Boolean,
    @JvmField val crashReportingEnabled: Boolean,
)
