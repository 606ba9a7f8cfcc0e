/*
 * Tracks app usage for a breaker by moving between the Waiting, Monitoring and Paused states,
 * driven by screen changes, notification records and app-list changes. The init block registers
 * the tracker with five listener sources and then applies the initial state. Each change goes
 * through setState, which cancels the previous state's coroutine before starting the next one.
 * Waiting runs one usage check, Monitoring samples every two seconds, and Paused starts nothing
 * but clears an ended timer. Screen-off stores the uptime, so that screen-on can tell a long pause
 * from a short one.
 */
package app.core

import dralalio.launcher.usage.stats.UnknownAppUseException
import java.lang.System.currentTimeMillis
import java.util.concurrent.TimeUnit.MINUTES
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UsageTracker(
    val launcher: UsageBreakerController,
    context: UsageBreakerContext,
    val screen: ScreenMonitor,
    private val scope: CoroutineScope,
    val apps: AppsListener,
    internal val usageChecker: UsageChecker,
    val appUseChecks: Callbacks,
    val events: EventsListener) : AppUsageListener,
    ListenerInterest,
    LayerEventListener,
    AppsChangeListener, Clock2 {

    /**
     * Holds the usage check that onResume starts; each new launch from onResume cancels the one
     * before it.
     */
    private var job: Job? = null

    // Time of the last switch to the paused state.
    private var lastCheckTime: Long = 0

    /**
     * Holds the coroutine of the current state, so a state change never leaves the previous
     * state's work running.
     */
    private var checkJob: Job? = null

    // Starts paused while the screen is not on.
    var state: BreakerState = run {
        val initial = if (usageChecker.isEnabled()) Monitoring else Waiting
        // Paused keeps the state it interrupted, so that screen-on can restore it.
        if (screen.state != ScreenState.ON) Paused(initial) else initial
    }

    private val appList = apps.list

    /**
     * Cached keys of the app list; visitRecord checks membership here, and the cache is rebuilt
     * only when that same list reports a change.
     */
    private var appIds = collectAppIds()

    val session = context.session

    var timer = USTimer(currentTimeMillis())

    init {
        screen.listeners.add(this)
        appUseChecks.listeners.add(this)
        apps.addListener(this)
        events.listeners.add(this)
        session.listeners.add(this)
        // Property initializers run before this block, so timer and checkJob already exist when
        // setState uses them.
        setState(state)
        refreshNotificationWarning()
    }

    override fun onPause() {}

    override fun onResume() {
        if (timer.ended) {
            job?.cancel()
            job = scope.launch {
                checkUsageSuspend()
            }
        }
    }

    /**
     * Waiting is left as it is; any other state, Paused included, becomes Monitoring and restarts
     * its sampling job.
     */
    private fun setIdle() {
        when (state) {
            is Waiting -> {}
            else -> {
                state = Monitoring
                setState(state)
            }
        }
    }

    override fun onDataSetChanged(list: ItemList, addedApps: List<Any?>, removedApps: List<Any?>, updatedApps: List<Any?>, movedApps: List<Any?>, included: Boolean, drop: Boolean) {
        if (list == appList) appIds = collectAppIds()
    }

    override fun dispatch(screenState: ScreenState, time: Long, uptime: Long) {
        val current = state
        when (screenState) {
            ScreenState.ON -> {
                // Both values are uptime. For example, screen-off at 1,000,000 ms and screen-on at
                // 1,700,000 ms differ by 700,000 ms, which is over the 600,000 ms limit, so the
                // timer restarts.
                if (uptime - lastCheckTime > MINUTES.toMillis(10)) {
                    // After a long pause the timer restarts five minutes back.
                    val newTimer = USTimer(time - MINUTES.toMillis(5))
                    timer = newTimer
                    if (newTimer.ended) {
                        newTimer.ended = false
                        refreshNotificationWarning()
                    }
                    // A pause taken over Waiting returns to Waiting; any other long pause ends in
                    // Monitoring.
                    if (current is Paused && current.previous is Waiting) {
                        state = current.previous
                        setState(state)
                    } else setIdle()
                } else if (current is Paused) {
                    state = current.previous
                    setState(state)
                }
            }
            ScreenState.OFF -> {
                state = Paused(current)
                setState(state)
                lastCheckTime = uptime
            }
        }
    }

    fun collectAppIds() = appList.map { it.key }.toSet()

    override fun visitRecord(type: Int, item: NotificationItem) {
        // && binds tighter than ||, so this is true for a type 1 record of a listed app, or for
        // any type 8 record while Monitoring.
        if ((item.key in appIds) && (type == 1) || ((type == 8) && state is Monitoring)) {
            setIdle()
        }
    }

    // Its JVM name differs from the state property's setter, which has the same signature.
    @JvmName("changeState")
    fun setState(state: BreakerState) {
        checkJob?.cancel()
        checkJob = when (state) {
            is Waiting -> scope.launch {
                checkUsageSuspend()
            }
            is Monitoring -> scope.launch {
                while (state is Monitoring) {
                    // delay honours cancellation, so the next setState's cancel ends this loop.
                    delay(2000L)
                    usageSampler()
                }
            }
            is Paused -> run {
                val timer = this.timer
                if (timer.ended) {
                    timer.ended = false
                    refreshNotificationWarning()
                }
                // Paused has no background job.
                null
            }
        }
    }

    // Cancels the breaker notification and re-evaluates the missing notifications warning.
    private fun refreshNotificationWarning() {
        val notifications = launcher.notifier
        val enabled = (launcher.permissionChecker as UsageBreaker).isActive()
        // Cancels notification id 1, with no tag.
        notifications.notificationManager.services.value.notificationManager.cancel(null, 1)
        val settings = notifications.usageBreakerNotifier
        // The flag comes from whether the breaker is active.
        settings.enabledStates[NotificationType.USAGE_BREAKER] = enabled
        launcher.eventBus.updateSubscription(Warning.USAGE_BREAKER_NO_NOTIFICATIONS, settings)
    }

    // Usage since the timer start; without usage access an empty report is returned.
    suspend fun checkUsageSuspend(): UsageReport =
        usageChecker.awaitUsage(prev(timer.timestampUs, currentTimeMillis())).getOrElse {
            // On failure it posts the missing usage permission warning and returns a zero-duration
            // report with empty usage, instead of failing the caller.
            it as UnknownAppUseException
            launcher.eventBus.updateSubscription(Warning.USAGE_BREAKER_NO_USAGE_PERMISSION, launcher)
            UsageReport(Duration.ZERO, EmptyUsage, EmptyUsage)
        }

    override fun onLayerEvent(layer: Layer, event: LayerEvent, animated: Boolean) {}

    companion object {
        val backoffDelays = longArrayOf(5, 10, 20, 30, 45, 60, 90, 120, 180, 240)

        val delayTimeout = 10.seconds
    }
}
