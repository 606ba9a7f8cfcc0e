package app.core

import dralalio.launcher.weather.NoWeatherDataException

/**
 * Builds the hourly list on resolve and, on reopen, refreshes the weather result and registers
 * itself as the cache entry's refreshState.
 */
class HourlyForecastJob(
    private val repository: ScopeHolder,
    private val location: HomeWidgetController,
    private val cacheEntry: WeatherManager?,
    private val hourlyEnabled: Boolean,
    private val source: BubbleRenderer,
    private val settings: ClockSource,
    private val listener: FolderController,
    private val scope: ForecastScope,
) : TrackedScreen() {

    var job: ForecastJobState? = null
    var result: Result<Any?> = Result.success(null)
    var hourlyData: List<HourlyForecastPoint> = emptyList()
        // HomeTilesAdapter reads the loaded events as `events`: one value under two names.
        set(value) { field = value; events = value }

    /** The calendar's event tiles that HomeTilesAdapter lays out by day (hourlyData, as loaded). */
    @JvmField var events: List<EventTile> = emptyList()

    /** The weather result as HomeTilesAdapter reads it: the snapshot, null when the fetch failed. */
    val resourceHost: Any? get() = result.getOrNull()

    /** The screen that shows this job, once resolved. */
    val view: ForecastJobState? get() = job

    /** The weather result that the screen's list shows; WeatherManager sets it on each update. */
    var entries: Result<Any?>
        get() = result
        set(value) { result = value }

    /** The cached weather read again as the hourly snapshot, without forcing a fetch. */
    fun computeEntries(): Result<Any?> {
        val entry = cacheEntry ?: return Result.success(null)
        val now = System.currentTimeMillis()
        return entry.latestResult.mapCatching { data ->
            val snapshot = data.snapshotAt(now)
            if (snapshot.hourlyPoints.isEmpty()) throw NoWeatherDataException("No hourly data available")
            snapshot
        }
    }

    override suspend fun resolve(activity: BaseActivity): Any? {
        loadHourlyList()
        val state = ForecastJobState(activity, this, source, location, listener, scope)
        return state
    }

    override fun reopen() {
        closed = false
        // The result is recomputed on every reopen, before this job registers as refreshState.
        result = fetchHourlyData()
        cacheEntry?.refreshState = this
    }

    override fun onClosed() {
        // Clears refreshState only while it still points at this job, so a job registered later
        // stays registered.
        if (cacheEntry?.refreshState == this) {
            cacheEntry.refreshState = null
        }
    }

    private fun fetchHourlyData(): Result<Any?> {
        val entry = cacheEntry ?: return Result.success(null)
        // One timestamp drives both the forced refresh and the snapshot.
        val now = System.currentTimeMillis()
        entry.refreshIfNeeded(forceRefresh = true, now = now)
        // A failed weather result is passed through unchanged
        return entry.latestResult.mapCatching { data ->
            val snapshot = data.snapshotAt(now)
            // mapCatching turns this throw into a failed Result.
            if (snapshot.hourlyPoints.isEmpty()) throw NoWeatherDataException("No hourly data available")
            snapshot
        }
    }

    private suspend fun loadHourlyList() {
        if (!hourlyEnabled) {
            hourlyData = emptyList()
            return
        }
        // The licence state, as HomeTilesAdapter reads the same settings for its upgrade promotion.
        val charging = (settings as LauncherSettingsHolder).state.enabled
        // Thirty hours with Pro, three otherwise.
        val hours = if (charging) 30 else 3
        hourlyData = repository.loadHourly(hours)
    }

    companion object
}
