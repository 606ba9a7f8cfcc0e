package app.core

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException

import dralalio.launcher.R

class UsageBreakerController(
    source: BatchSource,
    preferences: SharedPreferences,
    val host: BatchSettings,
    val config: FolderController,
    val breakerParams: BreakerParams,
    val permissionChecker: UsageEventListener,
    val featureFlags: PermissionKey,
    val notifier: UsageBreakerNotifier2,
    val eventBus: EventBus,
    val scheduler: CoroutineScope2,
    val usageMonitor: OnboardingRepository,
    val usageState: ClipboardStore,
    val timeSource: SearchScreen,
    val dispatcher: UiDispatcher,
    val backgroundDispatcher: BackgroundDispatcher,
    val reporter: UsageReporter,
) : UsageBreakerHandler, NotificationFactory, BatchActionProvider,
    SharedPreferences.OnSharedPreferenceChangeListener, OnboardingEventListener {
    var usageBreaker: UsageTracker? = null
    /**
     * Throws ClassCastException if source is not an AppListHolder.
     */
    val appUsageList = (source as AppListHolder).list

    init {
        if (BuildConfig.ENABLE_USAGE_BREAKER) {
            (source as AppListHolder).addListener(this)
            OnboardingRepository.register(usageMonitor, this)
            preferences.registerOnSharedPreferenceChangeListener(this)
            updateUsageBreaker()
        }
    }

    override fun canHandle(key: MessageKey): Boolean {
        return when (key) {
            MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION -> {
                !(featureFlags as PermissionRequester).hasUsageStatsAccess() &&
                (permissionChecker as UsageBreaker).isEnabled()
            }
            else -> {
                // Any other key is a caller error: require(false) always throws
                // IllegalArgumentException, so the false below is never returned.
                require(value = false)
                false
            }
        }
    }

    suspend fun waitForUsageWindow(window: UsageWindow) {
        val sessionStart = Constants.toMillis(window.startUs)
        // Elapsed time since the session start, e.g. now = 10,000 and sessionStart = 4,000 gives
        // 6,000.
        val startTime = System.currentTimeMillis() - sessionStart
        val context = (config as TimeZoneMonitor).offsetMillis
        val params = ListenerArgs(8, context, 0, startTime, sessionStart)
        // An SQLiteException from the insert is dropped; any other exception still propagates.
        try {
            DatabaseQuery.execute(
                backgroundDispatcher.context,
                false,
                true
            ) { connection -> backgroundDispatcher.insert(connection, params) }
        } catch (_: SQLiteException) {
        }
    }

    override fun onStateChanged(
        items: ItemList,
        list: List<*>,
        list2: List<*>,
        list3: List<*>,
        list4: List<*>,
        flag: Boolean,
        flag2: Boolean,
    ) {
        if (BuildConfig.ENABLE_USAGE_BREAKER) {
            updateUsageBreaker()
        } else {
            // This listener is only registered when the flag is on, so reaching here throws
            // IllegalStateException.
            check(false)
        }
    }

    override fun onEventChanged(settingsChangeEvent: SettingsChangeEvent) {
        if (BuildConfig.ENABLE_USAGE_BREAKER) {
            updateUsageBreaker()
        } else {
            check(false)
        }
    }

    suspend fun handleUsageCheck(snapshot: UsageWindow, isExceeded: Boolean) {
        notifier.notifyUsage(snapshot, isExceeded)
        // The notifier always gets called; the wait runs only when exceeded and the breaker is not
        // already active.
        if (isExceeded && !(permissionChecker as UsageBreaker).isActive()) {
            waitForUsageWindow(snapshot)
        }
    }

    fun updateUsageBreaker() {
        val currentState = usageBreaker != null
        // Short-circuits: if the feature is disabled, the app list is empty, or the monitor is not
        // ready, the tracker is removed or never created.
        val isEnabled = (permissionChecker as UsageBreaker).isEnabled() &&
                appUsageList.items.isNotEmpty() &&
                (usageMonitor as DeviceInfoProvider).state().isReady

        // Acts only on a change between having and not having a tracker, so repeated calls never
        // build a second tracker or tear down twice.
        if (currentState != isEnabled) {
            usageBreaker = when (isEnabled) {
                true -> {
                    val usageBreaker = UsageTracker(
                        this,
                        breakerParams.windowMs,
                        breakerParams.graceMs,
                        breakerParams.maxTrackMs,
                        breakerParams.maxBackoffs,
                        breakerParams.backoffMs,
                        breakerParams.idleMs,
                        breakerParams.pollMs
                    )
                    usageBreaker
                }
                else -> {
                    // Stop the running tracker and detach it from everything it listens to
                    usageBreaker?.let { tracker ->
                        val owner = tracker.owner
                        (tracker.context as ObservableContext).listeners.removeListener(tracker)
                        tracker.runArgs.observers.remove(tracker)
                        (tracker.source as AppListHolder).removeListener(tracker)
                        (tracker.host as AccessTimeSource).accessTime.removeListener(tracker)
                        owner.eventBus.updateSubscription(
                            MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION,
                            owner
                        )
                        tracker.mainDispatcher.listeners.removeListener(tracker)
                        tracker.usageState = AccumulatedState.Idle(tracker.usageState)
                        tracker.applyState(tracker.usageState)
                        val previousTimer = tracker.usageStatusTimer
                        // The notification and its alarm flag are touched only if the timer was
                        // running. Active is cleared first so the timer reads as stopped from then
                        // on.
                        if (previousTimer.active) {
                            previousTimer.active = false
                            val usageNotifier = owner.notifier
                            // Read again here because the tracker may be going away while the
                            // feature stays enabled, for example when the app list empties.
                            val isEnabled = (owner.permissionChecker as UsageBreaker).isEnabled()
                            usageNotifier.notifications.helper.value.manager.cancel(null, 1)
                            val notifier = usageNotifier.statusChangeNotifier
                            notifier.alarmScheduler[NotificationFeature.USAGE_BREAKER] = isEnabled
                            notifier.notificationBus.updateSubscription(
                                MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS,
                                notifier
                            )
                        }
                    }
                    null
                }
            }
        }
    }

    override fun createUsageNotification(
        key: MessageKey,
        context: ActionContext
    ): LauncherItem? {
        return when (key) {
            MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION -> {
                context.builder.build(
                    context,
                    R.string.usage_breaker_no_usage_access,
                    iconRes = R.drawable.ic_ip_act_alert
                ) {
                    onDismiss(this@UsageBreakerController::onUsageAccessNotClicked)
                }
            }
            else -> {
                // Unknown keys throw IllegalArgumentException; the null is never returned.
                require(value = false)
                null
            }
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // Other keys are ignored.
        if (key == "dralalio.launcher.key.ENABLE_USAGE_BREAKER") {
            if (BuildConfig.ENABLE_USAGE_BREAKER) {
                updateUsageBreaker()
            } else {
                check(false)
            }
        }
    }
}
