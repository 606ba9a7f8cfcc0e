package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import dralalio.launcher.analytics.RetentionEventsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class LauncherPromptManager(
    private val context: Context,
    private val remoteConfig: AppConfig2,
    private val preferences: SharedPreferences,
    clock: Clock2,
    private val scope: PeriodicUploadScheduler,
    dispatcher: ActivityResultDispatcher,
) : ConsentSettings, StartCompleteListener, CompletionListener, DefaultLauncherHelper, DefaultLauncherState, AppStateMonitor,
    LifecycleListener {

    @JvmField val listeners = ListenerList<PromptListener>()

    private var versionExpired = false
    private var nextRefreshAt = 0L

    /**
     * The default is read when this manager is constructed, so an unset first start time becomes
     * that moment.
     */
    var firstStartDate: Long by LegacyMigrationPref(
        preferences = preferences,
        key = "dralalio.launcher.key.FIRST_START_TIME",
        default = System.currentTimeMillis(),
        legacyVersion = 2,
    )
        private set

    /** firstStartDate under the name that AppUsageRefresher reads it by. */
    fun getFirstStartDate2(): Long = firstStartDate

    /** Keeps [time] as the first start (a settings migration takes the app's first install time, MigrationStep 2). */
    fun setFirstInstallTime(time: Long) {
        firstStartDate = time
    }

    var lastSetAsDefaultDate: Long by LegacyMigrationPref(
        preferences = preferences,
        key = "dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE",
        default = 0L,
        legacyVersion = 2,
    )
        private set

    private var shouldPrompt = true

    /** Whether the app was the default launcher at the last check (updateShouldPrompt keeps it in shouldPrompt). */
    val isDefaultLauncher: Boolean
        get() = shouldPrompt

    override fun onStart() {}

    /**
     * The home screen resumed (it tells the listeners of the result buffer): whether this app is the default home app
     * is checked again, in the app's scope.
     */
    override fun onResume() {
        KoinJavaComponent.get<LauncherScope>(LauncherScope::class.java).launch { updateShouldPrompt(false) }
    }

    /**
     * As the apps' state monitor (the shortcut manager takes the ConsentSettings key as one): its observers hear that
     * the state is ready each time a check completes, the first time as the first (a guess: no file shows more).
     */
    private val readyObservers = ArrayList<AppStateObserver>()
    override val store = object : AppStateMonitor.Store {
        override fun addObserver(observer: AppStateObserver) {
            readyObservers.add(observer)
        }
    }
    private var readyBefore = false

    override fun onComplete() {
        readyObservers.forEach { it.onReady(!readyBefore, false) }
        readyBefore = true
        val expired = isVersionExpired()
        // Listeners hear only when the expired state flips, not on every check.
        if (versionExpired != expired) {
            versionExpired = expired
            notifyChanged()
        }
    }

    init {
        dispatcher.resultBuffer.listeners.register(this)
        remoteConfig.changeListeners.add(this)
    }

    override fun refreshThrottled() {
        val now = SystemClock.elapsedRealtime()
        // This uses a monotonic clock, so wall-clock changes can't shift the throttle. The first
        // call always runs because nextRefreshAt starts at 0.
        if (now > nextRefreshAt) {
            // Re-check at most once a day
            nextRefreshAt = now + 86_400_000L
            onComplete()
        }
    }

    private fun notifyChanged() {
        val items = listeners.items
        if (items.isNotEmpty()) {
            for (i in items.size - 1 downTo 0) {
                (items[i] as PromptListener).close()
            }
        }
    }


    override suspend fun isDralalioDefaultLauncher(): Boolean {
        return withContext(Dispatchers.IO) {
            context.resolveDefaultLauncher()
        }?.packageName == "dralalio.launcher"
    }

    /** The preferences under the name that the secret commands read them by (DefaultLauncherState). */
    val prefs: SharedPreferences get() = preferences

    /** Whether this version may no longer be used (the secret commands refuse to run then). */
    val isClientOutdated: Boolean get() = isVersionExpired()

    /** Whether to ask the user to make this app the default home app: it is not, and the prompt is not turned off. */
    fun shouldShowPrompt(): Boolean = !isDefaultLauncher && !isPromptSuppressed()

    fun isPromptSuppressed(): Boolean {
        return preferences.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)
    }

    fun isVersionExpired(): Boolean {
        val now = System.currentTimeMillis()

        // The version is live while now is at most APP_EXPIRATION plus the remote length. The
        // fallback length is 180 days, or 15,552,000,000 ms.
        val expiration = now <= APP_EXPIRATION +
                (remoteConfig.getLong("app_version_expiration_length") ?: (180 * 24L * 60L * 60L * 1000L))

        // Expired if past that window, if remote min_version exceeds 1619, or if 1619 is
        // blacklisted. A missing min_version counts as 0.
        return !(expiration &&
                1619L >= (remoteConfig.getLong("min_version") ?: 0L) &&
                !isVersionBlacklisted())
    }

    override suspend fun updateShouldPrompt(isDefault: Boolean): Boolean {
        val defaultLauncher = isDralalioDefaultLauncher()
        // Listeners and retention work react only when the default state changes. shouldPrompt
        // starts true, so a first default result changes nothing.
        if (shouldPrompt != defaultLauncher) {
            shouldPrompt = defaultLauncher
            val items = listeners.items
            if (items.isNotEmpty()) {
                for (i in items.size - 1 downTo 0) {
                    (items[i] as PromptListener).onPromptChanged(defaultLauncher, isPromptSuppressed())
                }
            }

            if (defaultLauncher) {
                lastSetAsDefaultDate = System.currentTimeMillis()
                RetentionEventsWorker.schedule(scope, preferences, this)
            } else {
                (scope as PeriodicUploadSchedulerImpl).cancelWorkByName(UploadTrigger.RETENTION_EVENTS)
            }
        }

        // True when default, or when the caller says default and the prompt is suppressed.
        return defaultLauncher || (isDefault && isPromptSuppressed())
    }

    fun isVersionBlacklisted(): Boolean {
        val versions = remoteConfig.getList("blacklisted_versions")
        return versions != null && versions.isNotEmpty() && 1619 in versions
    }

    companion object {
        // Base time in epoch millis from which the version expiration length is counted
        val APP_EXPIRATION = 1784288172328L
    }
}
