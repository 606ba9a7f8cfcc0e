package app.core

import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.Unit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Coordinates the persisted analytics and marketing consent choices and applies them to analytics
// collection / 管理持久化的分析与营销同意选项，
// 并将其应用到分析数据收集。
// Also the SettingsSync that ActionHandler2 files the ConsentStore under (ScopeKey 21, bound as ConsentStore): one object.
internal class AnalyticsConsentManager(
    private val preferences: SharedPreferences,
    private val scope: CoroutineScope,
    @JvmField internal val networkMonitor: TermsMigrationController,
    internal val gdprConsentManager: GdprConsentManager,
    private val settings: ConsentSettings,
    internal val analyticsWrapper: FirebaseAnalyticsWrapper,
    @JvmField val tracker: AnalyticsConsentStore,
    @JvmField internal val migrationState: CountryRegionResolver,
    private val updateLock: UpdateLock,
) : AnalyticsSettings(), ConsentStore, SettingsSync {
    /**
     * Serializes the two suspend update paths so each set-and-join pair runs alone;
     * updateAnalyticsCollection uses tryLock on the same mutex and throws instead of waiting while
     * either of them holds it.
     */
    private val updateMutex = Mutex()

    // Persisted analytics switch / 持久化的分析总开关。
    private var areErrorAndInteractionReportsEnabledByUserPref: Boolean by booleanPreference(
        preferences = preferences,
        key = KEY_ANALYTICS_ENABLED,
        defaultValue = false,
    ).cached()

    // Persisted marketing analytics switch / 持久化的营销分析开关。
    private var areMarketingAnalyticsEnabledByUserPref: Boolean by booleanPreference(
        preferences = preferences,
        key = KEY_MARKETING_ANALYTICS_ENABLED,
        defaultValue = false,
    ).cached()

    // Set when analytics were turned off through the legacy migration / 记录分析是否因旧版迁移而被关闭。
    private var areAnalyticsDisabledByLegacyMigration: Boolean by booleanPreference(
        preferences = preferences,
        key = "dralalio.launcher.key.ANALYTICS_DISABLED_VIA_LEGACY_MIGRATION",
        defaultValue = false,
    )

    // Completes once the latest preference update has been applied / 最近一次偏好更新应用完成后结束。
    private var updateJob: Job = CompletableDeferred<Unit>().also { it.complete(Unit) }

    /**
     * Reads the delegated property stored under KEY_ANALYTICS_ENABLED, so it reflects the last
     * write from setAnalyticsEnabled or applyConsent, and false when nothing has been stored.
     */
    override fun isAnalyticsEnabled(): Boolean = areErrorAndInteractionReportsEnabledByUserPref

    /** Tracking is on while the stored analytics switch is. */
    override fun isTrackingEnabled(): Boolean = isAnalyticsEnabled()

    override fun isMarketingAnalyticsEnabled(): Boolean = areMarketingAnalyticsEnabledByUserPref

    /**
     * Stores the marketing flag first, then picks the apply path from the ordinal of
     * acceptedVersionValue; a call with the value already stored returns before touching
     * updateJob, so a later join waits on whatever job was last recorded.
     */
    override fun setMarketingAnalyticsEnabled(enabled: Boolean) {
        if (isMarketingAnalyticsEnabled() == enabled) {
            return
        }
        areMarketingAnalyticsEnabledByUserPref = enabled
        // Source ordinal 0 applies changes directly, ordinal 1 syncs them in the background /
        // 来源序号 0 直接应用，序号 1 在后台同步。
        when (networkMonitor.acceptedVersionValue.ordinal) {
            1 -> {
                // Persistence runs in a coroutine on scope, and its Job becomes updateJob so
                // updateMarketingAsync can join it; isAnalyticsEnabled() is read when the
                // coroutine runs, not when it is launched.
                updateJob = scope.launch {
                    gdprConsentManager.persistConsent(
                        personalConsentGranted = isAnalyticsEnabled(),
                        marketingConsentGranted = enabled,
                        userMarkedAsGdprOverride = isNetworkAvailable(),
                    )
                }
            }

            0 -> {
                // Ordinal 0 only stores the switch and sends nothing to gdprConsentManager;
                // updateJob becomes an already completed deferred, so a join returns at once.
                updateJob = CompletableDeferred<Unit>().also {
                    it.complete(Unit)
                }
            }

            else -> {
                // Reached only if acceptedVersionValue has an ordinal other than 0 or 1.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Branches on the stored switch before it changes. Stored true with enabled true:
     * setAnalyticsEnabled returns early, then scheduleAnalyticsUpdate(true) applies again. Stored
     * true with false, or stored false with true: setAnalyticsEnabled stores and schedules once.
     * Stored false with false: setAnalyticsEnabled returns early, scheduleAnalyticsUpdate(false)
     * applies the off state and the legacy-migration flag is set.
     */
    override fun updateAnalyticsPreferences(enabled: Boolean) {
        if (isAnalyticsEnabled()) {
            if (enabled) {
                setAnalyticsEnabled(true)
                // Needed because setAnalyticsEnabled(true) returns early when the switch is
                // already on, so without this call the enabled state would not be applied again.
                scheduleAnalyticsUpdate(true)
            } else {
                setAnalyticsEnabled(false)
            }
        } else {
            if (enabled) {
                setAnalyticsEnabled(true)
            } else {
                setAnalyticsEnabled(false)
                scheduleAnalyticsUpdate(false)
                // applyAnalyticsConsent(true) clears this flag later, which happens only on the
                // ordinal 1 path.
                areAnalyticsDisabledByLegacyMigration = true
            }
        }
    }

    /**
     * Ordinal 1 defers the full consent sequence to a coroutine and keeps its Job; ordinal 0
     * applies collection state synchronously on the caller's thread and leaves a completed
     * updateJob.
     */
    override fun scheduleAnalyticsUpdate(enabled: Boolean) {
        when (networkMonitor.acceptedVersionValue.ordinal) {
            1 -> {
                updateJob = scope.launch { applyAnalyticsConsent(enabled) }
            }

            0 -> {
                applyAnalyticsState(enabled = enabled)
                updateJob = CompletableDeferred<Unit>().also {
                    it.complete(Unit)
                }
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * On enable the session id is reset before collection is switched on and consent is persisted
     * last; on disable consent is persisted first and the session id is reset after the tracker
     * and wrapper are told. Unlike applyAnalyticsState, the disable path makes no
     * setAnalyticsCollectionEnabled or resetAnalyticsData call.
     */
    internal suspend fun applyAnalyticsConsent(enabled: Boolean) {
        if (enabled) {
            updateLock.resetSessionId(null)
            tracker.onAnalyticsEnabled()
            analyticsWrapper.setConsent(true, isMarketingAnalyticsEnabled())
            analyticsWrapper.analytics.setAnalyticsCollectionEnabled(true)
            // Checked first so the preference is written only when the flag is actually set.
            if (areAnalyticsDisabledByLegacyMigration) {
                areAnalyticsDisabledByLegacyMigration = false
            }
            gdprConsentManager.persistConsent(
                personalConsentGranted = true,
                marketingConsentGranted = isMarketingAnalyticsEnabled(),
                userMarkedAsGdprOverride = isNetworkAvailable(),
            )
            return
        }
        gdprConsentManager.persistConsent(
            personalConsentGranted = false,
            marketingConsentGranted = isMarketingAnalyticsEnabled(),
            userMarkedAsGdprOverride = isNetworkAvailable(),
        )
        tracker.onAnalyticsDisabled()
        analyticsWrapper.setConsent(false, isMarketingAnalyticsEnabled())
        updateLock.resetSessionId(null)
    }

    /**
     * True only when analytics are on, the GDPR check passes where it applies, and settings
     * reports no started session. Example: analytics on, acceptedVersionValue is V1, no session
     * started gives true.
     */
    override val isConsentPending: Boolean
        get() {
            if (!isAnalyticsEnabled()) {
                // Nothing is pending while analytics are off / 分析关闭时没有待处理的同意。
                return false
            }
            // Region code 1 is the code isNetworkAvailable treats as GDPR.
            if (
                networkMonitor.acceptedVersionValue != StateEnum.V1 &&
                migrationState.regionCode() == 1
            ) {
                // Outside the V1 flow, GDPR countries also need the tracker's stored consent / 非 V1 流程下，GDPR 国家还需要追踪器已保存的同意。
                if (!gdprConsentManager.isGdprConsentGiven) {
                    // Without stored GDPR consent the getter reports nothing pending, even when no
                    // session has started.
                    return false
                }
            }
            return !settings.isSessionStarted
        }

    /**
     * Direct path for ordinal 0: turning off also clears stored analytics data on the
     * FirebaseAnalytics instance, and the session id is reset before enabling but after disabling.
     */
    private fun applyAnalyticsState(enabled: Boolean) {
        val instance: FirebaseAnalytics = analyticsWrapper.analytics
        if (enabled) {
            updateLock.resetSessionId(null)
            instance.setAnalyticsCollectionEnabled(true)
            tracker.onAnalyticsEnabled()
        } else {
            instance.setAnalyticsCollectionEnabled(false)
            instance.resetAnalyticsData()
            tracker.onAnalyticsDisabled()
            updateLock.resetSessionId(null)
        }
    }

    /**
     * Holds the mutex across the flag write and the join, so a second caller waits until the first
     * one's launched persistence finishes; if the value is unchanged the join waits on the
     * previously recorded updateJob.
     */
    suspend fun updateMarketingAsync(enabled: Boolean) {
        updateMutex.withLock {
            setMarketingAnalyticsEnabled(enabled)
            updateJob.join()
        }
    }

    /**
     * Writes both flags without the equality checks the setters use, and never assigns updateJob,
     * so joins in the async methods do not wait for the persistence launched here.
     */
    private fun applyConsent(allowedAnalytics: Boolean, allowedMarketing: Boolean) {
        areErrorAndInteractionReportsEnabledByUserPref = allowedAnalytics
        areMarketingAnalyticsEnabledByUserPref = allowedMarketing
        when (networkMonitor.acceptedVersionValue.ordinal) {
            1 -> {
                updateLock.resetSessionId(null)
                if (allowedAnalytics) {
                    tracker.onAnalyticsEnabled()
                } else {
                    tracker.onAnalyticsDisabled()
                }
                analyticsWrapper.setConsent(allowedAnalytics, allowedMarketing)
                // Collection is switched on in this branch whatever allowedAnalytics is; the
                // choice itself goes through the tracker calls and setConsent above.
                analyticsWrapper.analytics.setAnalyticsCollectionEnabled(true)
                scope.launch {
                    gdprConsentManager.persistConsent(
                        personalConsentGranted = allowedAnalytics,
                        marketingConsentGranted = allowedMarketing,
                        userMarkedAsGdprOverride = isNetworkAvailable(),
                    )
                }
            }

            0 -> {
                // The marketing choice is stored but not applied here, as applyAnalyticsState
                // takes only the analytics flag.
                applyAnalyticsState(allowedAnalytics)
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun updateAnalyticsCollection(allowedAnalytics: Boolean, allowedMarketing: Boolean) {
        // tryLock fails while updateAnalyticsAsync or updateMarketingAsync holds the mutex, and
        // error then throws IllegalStateException; the finally releases the lock even if
        // applyConsent throws.
        if (updateMutex.tryLock()) {
            try {
                applyConsent(allowedAnalytics, allowedMarketing)
            } finally {
                updateMutex.unlock()
            }
        } else {
            error("Analytics were initialized while an analytics preference update was in progress")
        }
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        // The equality check keeps repeated calls from scheduling again; the flag is stored before
        // scheduling, so readers such as isConsentPending see the new value before an ordinal 1
        // coroutine runs.
        if (isAnalyticsEnabled() == enabled) {
            return
        }
        areErrorAndInteractionReportsEnabledByUserPref = enabled
        scheduleAnalyticsUpdate(enabled)
    }

    suspend fun updateAnalyticsAsync(enabled: Boolean) {
        // Suspends until the mutex is free, then until the job from scheduleAnalyticsUpdate
        // completes; if the value is unchanged it joins the previously recorded job instead.
        updateMutex.withLock {
            setAnalyticsEnabled(enabled)
            updateJob.join()
        }
    }

    /** The stored analytics switch, as the terms' dismissal reads it (ActionLambda 25). */
    @JvmField
    val preference: java.util.function.Supplier<Boolean> = java.util.function.Supplier { areErrorAndInteractionReportsEnabledByUserPref }

    /** Whether the user's region lets analytics be turned on. */
    fun isAvailable(): Boolean = isNetworkAvailable()

    /**
     * regionCode() is called each time, so the answer follows the current region; every
     * persistConsent call in this class passes this result as userMarkedAsGdprOverride.
     */
    internal fun isNetworkAvailable(): Boolean {
        // Region codes 1 (GDPR) and 3 (unknown) count as available and 2 does not. A code outside 1
        // to 3 throws.
        return when (migrationState.regionCode()) {
            1 -> true

            2 -> false

            3 -> true

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Changing either key string would make previously stored choices read as the false default.
     */
    private companion object {
        private const val KEY_ANALYTICS_ENABLED: String = "dralalio.launcher.key.ANALYTICS"
        private const val KEY_MARKETING_ANALYTICS_ENABLED: String = "dralalio.launcher.key.MARKETING_ANALYTICS_ENABLED"
    }
}
