package app.core

/**
 * Stores the user's consent choices; handed out by the container (AnalyticsConsentManager implements it,
 * SettingsSync is bound under it): the analytics and marketing switches (read as AnalyticsPreferences) and how a
 * change is applied.
 */
interface ConsentStore : AnalyticsPreferences {
    override fun isAnalyticsEnabled(): Boolean

    override fun isMarketingAnalyticsEnabled(): Boolean

    fun setMarketingAnalyticsEnabled(enabled: Boolean)

    fun setAnalyticsEnabled(enabled: Boolean)

    /** Applies the analytics switch at once. */
    fun updateAnalyticsPreferences(enabled: Boolean)

    /** The terms migration's name for [updateAnalyticsPreferences] (TermsMigrationCoordinator). */
    fun updateLock(enabled: Boolean) = updateAnalyticsPreferences(enabled)

    /** Applies the analytics switch in the background. */
    fun scheduleAnalyticsUpdate(enabled: Boolean)

    /** Whether the user has still to decide on consent. */
    val isConsentPending: Boolean
}
