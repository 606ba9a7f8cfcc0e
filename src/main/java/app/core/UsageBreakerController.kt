/*
 * Starts or stops a usage tracker to match three conditions: the breaker is enabled, the app list
 * is not empty and the onboarding monitor reports ready. App list changes, onboarding events and
 * the enable preference all lead to updateUsageBreaker, which compares those conditions with
 * whether a tracker exists. The class also builds the tip card shown when usage access is missing.
 * When the tracker reports a checked window, it posts the breaker notification and, if the window
 * was exceeded, records a row through the background dispatcher. Listeners are registered only
 * when the build flag is on.
 */
package app.core

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException

import dralalio.launcher.R

/**
 * The casts in the body need source to be an AppListHolder and permissionChecker to be a
 * UsageBreaker; any other type throws ClassCastException at the first cast.
 */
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
    @JvmField val usageMonitor: OnboardingRepository,
    @JvmField val usageState: ClipboardStore,
    val timeSource: SearchScreen,
    val dispatcher: UiDispatcher,
    val backgroundDispatcher: ActivityDao,
    @JvmField val reporter: UsageReporter,
) : UsageBreakerHandler, NotificationFactory, BatchActionProvider,
    SharedPreferences.OnSharedPreferenceChangeListener, OnboardingEventListener {
    /**
     * A null value means no tracker runs, and updateUsageBreaker reads non-null as the current on
     * state.
     */
    @JvmField var usageBreaker: UsageTracker? = null
    @JvmField val appUsageList = (source as AppListHolder).list

    init {
        if (BuildConfig.ENABLE_USAGE_BREAKER) {
            (source as AppListHolder).addListener(this)
            OnboardingRepository.register(usageMonitor, this)
            preferences.registerOnSharedPreferenceChangeListener(this)
            // Listeners are registered before this first evaluation, so the starting state is
            // decided once here and each later change goes through a callback.
            updateUsageBreaker()
        }
    }

    override fun canHandle(key: MessageKey): Boolean {
        return when (key) {
            MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION -> {
                // The card is wanted only while usage stats access is missing and the breaker is
                // still enabled.
                !(featureFlags as PermissionRequester).hasUsageStatsAccess() &&
                (permissionChecker as UsageBreaker).isEnabled()
            }
            else -> {
                // Any other key fails require with IllegalArgumentException, so the false below is
                // never returned.
                require(value = false)
                false
            }
        }
    }

    suspend fun waitForUsageWindow(window: UsageWindow) {
        val sessionStart = Constants.toMillis(window.startUs)
        // This is the time elapsed since the window began, not a start time: with a start of 1,000
        // ms and a clock of 5,000 ms, it is 4,000.
        val startTime = System.currentTimeMillis() - sessionStart
        val context = (config as TimeZoneMonitor).offsetMillis
        val params = ListenerArgs(8, context, 0, startTime, sessionStart)
        try {
            // The insert runs inside DatabaseQuery.execute on the background dispatcher's context,
            // and the caller suspends until it returns.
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
            // With the flag off, init registers nothing, and any call that still reaches here
            // fails with IllegalStateException.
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
        // The notifier takes the used time as a Duration's raw value (whole milliseconds, unit bit 1).
        notifier.postUsageBreaker(UsageBreakerTrigger((snapshot.duration.inWholeMilliseconds shl 1) or 1L, snapshot.apps), isExceeded)
        // The notifier always gets called; the wait runs only when exceeded and the breaker is not
        // in its debug mode (isActive).
        if (isExceeded && !(permissionChecker as UsageBreaker).isActive()) {
            waitForUsageWindow(snapshot)
        }
    }

    fun updateUsageBreaker() {
        val currentState = usageBreaker != null
        val isEnabled = (permissionChecker as UsageBreaker).isEnabled() &&
                appUsageList.items.isNotEmpty() &&
                (usageMonitor as DeviceInfoProvider).state().isReady

        // Nothing changes when the state already matches. Repeated calls therefore never build a
        // second tracker and never tear down one twice.
        if (currentState != isEnabled) {
            usageBreaker = when (isEnabled) {
                true -> {
                    // The seven timing values are passed by position from breakerParams, so their
                    // order must match the UsageTracker constructor.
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
                        val owner = tracker.launcher
                        // The tracker is removed from each source it listens to, so a stopped
                        // tracker gets no further screen, check, app or event callbacks.
                        tracker.screen.listeners.remove(tracker)
                        tracker.appUseChecks.listeners.remove(tracker)
                        tracker.apps.removeListener(tracker)
                        tracker.events.listeners.remove(tracker)
                        // The event bus is asked to update the no-permission subscription now that
                        // the breaker's state has changed.
                        owner.eventBus.updateSubscription(
                            MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION,
                            owner
                        )
                        tracker.session.listeners.remove(tracker)
                        // The current state is wrapped in Paused, which keeps the earlier state
                        // inside it, and setState then applies it.
                        tracker.state = Paused(tracker.state)
                        tracker.setState(tracker.state)
                        val previousTimer = tracker.timer
                        // The notification and its alarm flag are touched only if the timer had
                        // ended (its notification shows). ended is cleared first so the timer reads
                        // as reset from then on.
                        if (previousTimer.ended) {
                            previousTimer.ended = false
                            val usageNotifier = owner.notifier
                            val isEnabled = (owner.permissionChecker as UsageBreaker).isEnabled()
                            // This is the platform cancel by tag and id: it removes the
                            // notification posted with no tag and id 1.
                            usageNotifier.notificationManager.services.value.notificationManager.cancel(null, 1)
                            val notifier = usageNotifier.usageBreakerNotifier
                            // This records whether the breaker is enabled as read at teardown, for
                            // the usage breaker notification type.
                            notifier.enabledStates[NotificationType.USAGE_BREAKER] = isEnabled
                            owner.eventBus.updateSubscription(
                                MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS,
                                notifier
                            )
                        }
                    }
                    // Clearing the field makes the next enable build a new tracker instead of
                    // reusing the stopped one.
                    null
                }
            }
        }
    }

    override fun createUsageNotification(
        key: MessageKey,
        context: CardContext
    ): TipCard? {
        return when (key) {
            MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION -> {
                // Builds a card with the no-usage-access text and the alert icon; its click
                // callback calls onUsageAccessNotClicked.
                CardBuilder.build(
                    context.builder, context,
                    R.string.usage_breaker_no_usage_access, null, 0,
                    R.drawable.ic_ip_act_alert,
                    { _: Any? -> onUsageAccessNotClicked() }, null, 0
                )
            }
            else -> {
                require(value = false)
                null
            }
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // The key must match exactly. Changes to every other preference are ignored.
        if (key == "dralalio.launcher.key.ENABLE_USAGE_BREAKER") {
            if (BuildConfig.ENABLE_USAGE_BREAKER) {
                updateUsageBreaker()
            } else {
                check(false)
            }
        }
    }

    /**
     * The usage access card was dismissed without access being given: the usage breaker is turned
     * off (its preference change tears the tracker down), so the card is not asked for again.
     */
    fun onUsageAccessNotClicked() {
        (permissionChecker as UsageBreaker).isUsageBreakerEnabled = false
        // With the flag now false, canHandle returns false for this key, so updating the
        // subscription lets the bus drop the card.
        eventBus.updateSubscription(MessageKey.USAGE_BREAKER_NO_USAGE_PERMISSION, this)
    }
}
