package app.core

import android.content.SharedPreferences
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class UsageBreaker(
    preferences: SharedPreferences,
    private val appListHolder: BatchSource,
    private val usageChecker: UpdateChecker
): UsageEventListener, ItemListener, UsageChecker {

    private val usageBreakerPref = preferences.booleanPreference(KEY_ENABLE_USAGE_BREAKER, false)
    private val debugUsageBreakerPref = preferences.booleanPreference(KEY_DEBUG_USAGE_BREAKER, false).current()

    var isUsageBreakerEnabled: Boolean
        get() = usageBreakerPref.value
        set(value) {
            usageBreakerPref.value = value
        }

    val debugUsageBreaker: Boolean
        get() = debugUsageBreakerPref.value

    /** Whether the breaker is on, as its survey asks (UsageEventListener.isTriggered). */
    override fun isTriggered(): Boolean = isUsageBreakerEnabled

    /** Whether the user turned the usage breaker on (its tracker and controller ask it so). */
    override fun isEnabled(): Boolean = isUsageBreakerEnabled

    /** Turns the usage breaker on or off (a settings migration turns it off while it watches no app, MigrationStep 20). */
    fun setEnabled(enabled: Boolean) {
        isUsageBreakerEnabled = enabled
    }

    /**
     * Whether the breaker runs in its debug mode (its sampler then counts seconds where it counts
     * minutes, and no usage window is recorded).
     */
    override fun isActive(): Boolean = debugUsageBreaker

    /** fetchUsage under the name that the usage tracker calls. */
    override suspend fun awaitUsage(range: UsageRange): Result<UsageReport> = fetchUsage(range)

    init {
        appListHolder.register(this)
    }

    override fun onItemsChanged(
            holder: ItemList,
            added: List<Item>,
            removed: List<Item>,
            addedSystem: List<Item>,
            removedSystem: List<Item>,
            recreated: Boolean,
            permissionsChanged: Boolean
    ) {
        if (holder.type == 15) {
            if (removed.isNotEmpty() && holder.items.isEmpty()) {
                isUsageBreakerEnabled = false
            }
        }
    }

    /**
     * Events are assumed sorted by start time; overlapping spans are counted once, so the total is
     * covered time, not the sum of event durations.
     */
    suspend fun fetchUsage(info: UsageRange): Result<UsageSummary> {
        val allPackages = appListHolder.appList.items.mapTo(LinkedHashSet<String>()) { (it as AppEntry).info.packageName }
        val events = usageChecker.resolve(info, allPackages)
                .getOrElse { return Result.failure(it as UnknownAppUseException) }

        // empty events
        if (events.isEmpty()) {
            return Result.success(UsageSummary(Duration.ZERO, emptySet(), emptySet()))
        }

        val endTimestamp = info.end

        // Starting at 0 means the first event never counts as an overlap.
        var lastTimestamp = 0L
        var duration = Duration.ZERO

        val installedApps = LinkedHashSet<String>(allPackages.size)
        val available = LinkedHashSet<String>(2)
        for (event in events) {
            val appPackage = event.name
            var diff = event.duration

            val currentTimestamp = event.timestamp + diff.inWholeMilliseconds
            // A package whose event ends exactly at the range end goes into the available set.
            if (currentTimestamp == endTimestamp) {
                available.add(appPackage)
            }

            // an event overlapping the previous one only counts the time after the previous one ended
            if (event.timestamp < lastTimestamp) {
                // For example, if the previous event ended at 1000 and this one spans 800 to 1500,
                // only 500 ms count; a span of 800 to 900 counts 0.
                val gap = (currentTimestamp - lastTimestamp).coerceAtLeast(0)
                diff = gap.toDuration(DurationUnit.MILLISECONDS)
            }

            installedApps.add(appPackage)

            duration += diff
            lastTimestamp = maxOf(lastTimestamp, currentTimestamp)
        }

        return Result.success(UsageSummary(duration, installedApps, available))
    }

    /**
     * Returns the start of the run of events reaching back from the range end with no gap over 10
     * minutes, or null if the newest event ended more than 10 minutes before the end.
     */
    suspend fun resolve(info: UsageRange): Result<Long?> {
        val list = usageChecker.fetchCounts(info).getOrElse {
            return Result.failure(it as UnknownAppUseException)
        }

        if (list.isEmpty()) {
            return Result.failure(UnknownAppUseException("No events found in the given time range"))
        }

        // interval in milliseconds, 10 minutes
        val interval = 1000 * 60 * 10
        var previousApp: Long? = null
        // Walks newest first, assuming the list is ordered oldest first.
        for (event in list.asReversed()) {
            val nextApp = previousApp
            if (nextApp == null) {
                val diff = info.end - (event.timestamp + event.duration.inWholeMilliseconds)
                if (diff > interval) {
                    // the last event ended more than the interval before the end of the range
                    previousApp = null
                    break
                }
                previousApp = event.timestamp
            } else {
                val diff = nextApp - (event.timestamp + event.duration.inWholeMilliseconds)
                if (diff > interval) {
                    // a gap longer than the interval lies before the following event
                    previousApp = nextApp
                    break
                }
                previousApp = event.timestamp
            }
        }

        return Result.success(previousApp)
    }
}

const val KEY_ENABLE_USAGE_BREAKER = "dralalio.launcher.key.ENABLE_USAGE_BREAKER"
const val KEY_DEBUG_USAGE_BREAKER = "dralalio.launcher.key.DEBUG_USAGE_BREAKER"
