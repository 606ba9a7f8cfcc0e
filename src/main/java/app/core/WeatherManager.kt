package app.core

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import dralalio.launcher.R
import dralalio.launcher.backend.weather.model.WeatherResponse
import dralalio.launcher.weather.NoWeatherDataException
import dralalio.launcher.weather.location.NoLocationException
import java.io.File
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherManager(
    @JvmField val context: Context,
    val ioDispatcher: CoroutineScope2,
    @JvmField val preferences: SharedPreferences,
    val settings: FolderController,
    val scope: EventBus2,
    val eventBus: EventBus,
    val weatherStore: WeatherStore,
    val networkMonitor: NetworkMonitor,
    val json: JsonCodec,
    val weatherApi: BackendClient,
    val powerManager: AccountProvider,
    val locationSource: RankingProvider,
    val configStore: SettingsRepository,
    val remoteConfig: RemoteConfig
) : TimeListener, SharedPreferences.OnSharedPreferenceChangeListener, BatchActionProvider, WeatherRepository {
    /** The app's preferences, under the name the settings migration reads them by (MigrationStep 5). */
    @JvmField val prefs: SharedPreferences = preferences

    var lastLocation: SavedValue? = null
    var refreshState: HourlyForecastJob? = null
    @JvmField var nextUpdate: LauncherItem? = null
    var latestResult: Result<WeatherData> = Result.failure(NoWeatherDataException("Weather not fetched yet"))
    var nextRefreshTime: Long = 0L
    @JvmField var retryCount: Int = 0
    @JvmField var weatherListener: HomeWidgetController? = null
    @JvmField var refreshJob: Job? = null
    /** The headlines that the home clock's showcase mode steps through (the action's items): the latest one. */
    private val showcaseItems = ArrayList<LauncherItem>()
    /** The weather's actions (ValueOperation 0 looks the location up again; HomeWidgetController reads its items). */
    @JvmField val action = ActionRunnable(context, null, AnimationConfig(context), LocationRepository(context), showcaseItems)
    val powerService: PowerManager by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    fun publishResult(result: Result<WeatherData>) {
        latestResult = result

        val now = System.currentTimeMillis()
        val successData = result.getOrNull()

        nextRefreshTime = successData?.let {
            val hourly = it.forecast.minutely
            val refreshPeriod = hourly.takeIf { it.isNotEmpty() }?.let {
                // Refresh more often while precipitation comes and goes
                val rainFrequency = hourly.count { it.precipitation >= 0.1f }.toDouble() / hourly.size
                // Inclusive range: a forecast that is all dry or all rainy uses the longer default
                // interval (3600000 ms).
                if (rainFrequency in 0.1..0.9) {
                    DurationUtil.clampInterval(
                        remoteConfig.getLong("weather_refresh_interval_high")?.toLong() ?: 900000L)
                } else {
                    defaultRefreshInterval()
                }
            } ?: defaultRefreshInterval()
            // Success schedules the next fetch from the data's own timestamp; on failure the time
            // is now, so the next tick fetches again. Example: data stamped T with 60 minutely
            // entries, 30 of them at or above 0.1 → frequency 0.5 → next fetch at T plus the high
            // interval (900000 ms, 15 min, by default).
            it.createdTimestamp + refreshPeriod
        } ?: now

        nextUpdate = successData?.getHeadline(now)
        showcaseItems.clear()
        nextUpdate?.let { showcaseItems.add(it) }
        weatherListener?.updateDisplay()
        refreshState?.apply {
            entries = computeEntries()
            view?.listAdapter?.buildTiles()
        }
    }

    init {
        ioDispatcher.launch(block = WeatherManagerTask(this, null, 17))
        // Hears the time-zone monitor's ticks (HomeWidgetController's teardown leaves its listeners); a monitor that
        // already listens told its listeners before this manager existed.
        (settings as TimeZoneMonitor).listeners.add(this)
        // Hears a changed saved place, unit or language (HomeWidgetController's teardown unregisters it).
        preferences.registerOnSharedPreferenceChangeListener(this)
        if (settings.dispatching) onTimeTick()
    }

    companion object {
        /** The first wait of the refresh with retries while the server is unreachable; it doubles per try. */
        val initialRetryDelay = 1.toDuration(DurationUnit.SECONDS)
        private val CACHE_TIMEOUT = 16.toDuration(DurationUnit.SECONDS)
        private val SUPPORTED_LANGUAGES = arrayOf(
            "af", "al", "ar", "az", "bg", "ca", "cz", "da", "de", "el", "en", "es",
            "eu", "fa", "fi", "fr", "gl", "he", "hi", "hr", "hu", "id", "it", "ja",
            "kr", "la", "lt", "mk", "no", "nl", "pl", "pt", "pt_br", "ro", "ru", "se",
            "sk", "sl", "sp", "sr", "sv", "th", "tr", "ua", "uk", "vi", "zh_cn", "zh_tw", "zu"
        )
    }

    override fun onTimeTick() = refreshIfNeeded(false, System.currentTimeMillis())

    /** The forced refresh that the weather commands ask the repository for. */
    fun refresh() = refreshIfNeeded(true, System.currentTimeMillis())

    /** Whether the weather is shown (its settings' switch), as the settings migration asks (MigrationStep 5). */
    fun isActive(): Boolean = scope.isEnabled()

    /** The location the forecasts are for, or null while none is saved (MigrationStep 5). */
    fun getSavedLocation(): SavedValue? = scope.savedLocation()

    /** Looks the saved location's place name up again and keeps it; the location stays fixed (MigrationStep 5). */
    fun updateLocation() {
        val saved = scope.savedLocation() ?: return
        ioDispatcher.launch {
            scope.saveLocationDetails(LocationNameRequest(this@WeatherManager, saved, null, 25)(this), false)
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.WEATHER_LANGUAGE" -> {
                // Removing the language preference does not clear the cache.
                if (preferences.contains("dralalio.launcher.key.WEATHER_LANGUAGE")) {
                    clearCache()
                }
            }
            "dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT" -> {
                val data = latestResult.getOrNull()
                if (data != null) {
                    val unit = scope.temperatureUnit()
                    // Republishes the same forecast with the new unit instead of fetching again.
                    publishResult(Result.success(WeatherData(data.forecast, data.createdTimestamp, unit)))
                }
            }
            "dralalio.launcher.key.WEATHER_LOCATION_LONG" -> {
                // Only a location differing from the one last fetched clears the cache.
                if (lastLocation == null || scope.savedLocation() != lastLocation) {
                    clearCache()
                    eventBus.updateSubscription(MessageKey.ENTER_LOCATION, this)
                }
            }
        }
    }

    private fun defaultRefreshInterval(): Long {
        return DurationUtil.clampInterval(
            remoteConfig.getLong("weather_refresh_interval_default")?.toLong() ?: 3600000L)
    }

    /**
     * The forecast as the refresh with retries fetches it: [fetchWeather], a failure to reach the server, or an
     * answer that is refused or can't be read, given as a NoWeatherDataException with that failure as its cause.
     */
    suspend fun fetchForecast(): WeatherData = try {
        fetchWeather()
    } catch (e: dralalio.launcher.util.exception.ServerConnectionException) {
        throw NoWeatherDataException(e)
    } catch (e: kotlinx.serialization.SerializationException) {
        throw NoWeatherDataException(e)
    }

    /** Publishes a refresh's outcome: [publishResult]. */
    fun updateResult(result: Result<WeatherData>) = publishResult(result)

    /** The interval until the next refresh when no forecast says otherwise. */
    fun getRefreshInterval(): Long = defaultRefreshInterval()

    fun refreshIfNeeded(forceRefresh: Boolean, now: Long) {
        val updateTime = nextUpdate
        val successData = latestResult.getOrNull()

        updateTime?.let {
            val time = it.id
            // Once the shown point's time has passed, move to the point for now and notify the
            // widget.
            if (now > time) {
                nextUpdate = successData?.getHeadline(now)
                weatherListener?.updateDisplay()
            }
        }

        val shouldFetch = successData?.let {
            now > it.createdTimestamp + DurationUtil.clampInterval(
                remoteConfig.getLong("weather_refresh_interval_high")?.toLong() ?: 900000L
            )
        } ?: false

        // && binds tighter than ||, so a forced refresh still needs data older than the high
        // interval; without data shouldFetch is false and only nextRefreshTime applies.
        if (now >= nextRefreshTime || forceRefresh && shouldFetch) {
            // At most one refresh runs at a time; a new job starts only when the previous one has
            // finished.
            refreshJob?.takeIf { it.isActive } ?: run {
                refreshJob?.cancel(null)
                refreshJob = ioDispatcher.launch(block = WeatherRefreshTask(this, null))
            }
        }
    }

    suspend fun fetchWeather(): WeatherData {
        val savedLocation = scope.savedLocation() ?: throw NoWeatherDataException("location missing")
        val deviceLocation =
            if (scope.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                checkDeviceLocation(savedLocation)
            } else {
                null
            }
        val movedLocation = deviceLocation?.let { SavedValue(it) }
        val location = movedLocation ?: savedLocation

        // Pick the first system locale the weather service supports, falling back to English
        val language = scope.language ?: (
            LocaleUtils.toList(scope.context.resources.configuration.locales)
                .ifEmpty { listOf(Locale.ENGLISH) }
                .firstNotNullOfOrNull { locale ->
                    SUPPORTED_LANGUAGES.firstOrNull {
                        it == locale.language + "_" + locale.country.lowercase(Locale.ROOT)
                    } ?: SUPPORTED_LANGUAGES.firstOrNull { it == locale.language }
                }
                ?: "en"
            ).also { scope.language = it }

        val data = withContext(Dispatchers.IO, ForecastRequest(this, location, language, null, 14))
        // Set only after the forecast request returns; the location preference handler compares
        // against it.
        lastLocation = location
        // The place name is looked up and saved only when the device moved away from the stored
        // location.
        if (movedLocation == null) {
            return data
        }
        val details = withContext(Dispatchers.IO, LocationNameRequest(this, location, null, 25))
        scope.saveLocationDetails(details, true)
        return data
    }

    fun writeCache(text: String) {
        File(context.cacheDir, "weather2").bufferedWriter().use { it.write(text) }
    }

    override fun isActionAvailable(action: MessageKey): Boolean {
        // Any other action throws IllegalArgumentException.
        require(action == MessageKey.ENTER_LOCATION)
        // Offered only while weather is enabled and no location is saved.
        return scope.isEnabled() && scope.savedLocation() == null
    }

    suspend fun findLocation(context: Context, precise: Boolean, minTime: Long): Location? {
        val client = withContext(Dispatchers.IO, WeatherManagerTask<LocationManager?>(this, context, null, 18)) ?: return null
        val lastKnown = try {
            locationSource.lastKnownLocation(client).takeIf { it.time >= minTime }
        } catch (e: NoLocationException) {
            null
        }
        if (lastKnown != null) {
            return lastKnown
        }
        // In power save mode no new location request is made.
        if (powerService.isPowerSaveMode) {
            return null
        }
        return try {
            locationSource.currentLocation(client, precise).takeIf { it.time >= minTime }
        } catch (e: NoLocationException) {
            null
        }
    }

    fun parseWeather(text: String, timestamp: Long): WeatherData {
        val response = json.decode(text, WeatherResponse.serializer())
        return WeatherData(response.forecast, timestamp, scope.temperatureUnit())
    }

    fun clearCache() {
        // The failure result makes the next tick fetch again.
        publishResult(Result.failure(NoWeatherDataException("Cache cleared")))
        ioDispatcher.launch(block = CacheCleanupTask(this, null, 4))
    }

    suspend fun checkDeviceLocation(saved: SavedValue): Location? {
        val now = System.currentTimeMillis()
        val checkedAt = scope.preferences.getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L)
            .takeIf { it < now } ?: 0L
        val age = now - checkedAt
        // The stored location was confirmed less than two hours ago
        if (age < 7200000L) {
            return null
        }
        // A precise fix is requested only if the last confirmation is under one day old; any fix
        // must be at most two hours old.
        val location = findLocation(context, age < 86400000L, now - 7200000L)
        if (location == null) {
            // Forget a location that could not be confirmed for two weeks
            if (age > 1209600000L && checkedAt != 0L && !powerService.isPowerSaveMode) {
                scope.clearLocation()
                return null
            }
        } else if (location.time >= checkedAt) {
            val distance = FloatArray(1)
            Location.distanceBetween(saved.latitude, saved.longitude, location.latitude, location.longitude, distance)
            if (distance[0] < 5000f) {
                // Still close to the stored location: only mark it as confirmed
                preferences.edit().putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", now).apply()
                return null
            }
            return location
        }
        return null
    }

    override fun createAction(action: MessageKey, host: CardContext): TipCard {
        require(action == MessageKey.ENTER_LOCATION)
        return (host.template as CardBuilder).create(
            host, R.string.weather_enter_location, null, 0, R.drawable.ic_ip_act_location, null,
            ActionClickHandler(0, this)
        )
    }
}
