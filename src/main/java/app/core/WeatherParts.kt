package app.core

import kotlin.Unit
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import java.io.File
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.CoroutineScope

/**
 * The weather settings that WeatherManager follows (its `scope`): whether the weather shows, the
 * temperature unit, the language of the forecasts, and the saved location (latitude and longitude,
 * the place's name, when it was last confirmed, and whether it follows the device). The location is
 * kept as floats under WEATHER_LOCATION_LAT/LONG: no file shows its format, so this is a guess; the
 * other keys are the ones the weather code reads.
 */
class EventBus2(@JvmField val context: Context, @JvmField val preferences: SharedPreferences) : UnitsProvider {

    fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    /** The stored unit's id (TemperatureUnit.id); Celsius while none is stored. */
    fun temperatureUnit(): TemperatureUnit {
        val id = preferences.getInt(KEY_UNIT, TemperatureUnit.CELSIUS.id)
        return TemperatureUnit.entries.firstOrNull { it.id == id } ?: TemperatureUnit.CELSIUS
    }

    /**
     * The language the forecasts are asked in: the one chosen in the settings, else the one WeatherManager picked from
     * the locales. The picked one is kept here only: stored under the setting, it would read as a changed language and
     * drop the forecast that is being fetched.
     */
    var language: String?
        get() = preferences.getString(KEY_LANGUAGE, null) ?: pickedLanguage
        set(value) { pickedLanguage = value }
    private var pickedLanguage: String? = null

    fun savedLocation(): SavedValue? {
        if (!preferences.contains(KEY_LATITUDE) || !preferences.contains(KEY_LONGITUDE)) return null
        return SavedValue(
            preferences.getFloat(KEY_LATITUDE, 0f).toDouble(),
            preferences.getFloat(KEY_LONGITUDE, 0f).toDouble(),
        )
    }

    /**
     * Keeps details as the saved location, confirmed now; dynamic tells whether it follows the
     * device. The longitude is written last, since WeatherManager reacts to its key.
     */
    fun saveLocationDetails(details: LocationDetails, dynamic: Boolean) {
        preferences.edit()
            .putFloat(KEY_LATITUDE, details.location.latitude.toFloat())
            .putString(KEY_NAME, details.name)
            .putLong(KEY_TIMESTAMP, System.currentTimeMillis())
            .putBoolean(KEY_DYNAMIC, dynamic)
            .putFloat(KEY_LONGITUDE, details.location.longitude.toFloat())
            .apply()
    }

    fun clearLocation() {
        preferences.edit()
            .remove(KEY_LATITUDE)
            .remove(KEY_NAME)
            .remove(KEY_TIMESTAMP)
            .remove(KEY_LONGITUDE)
            .apply()
    }

    companion object {
        const val KEY_ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"
        const val KEY_UNIT = "dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT"
        const val KEY_LANGUAGE = "dralalio.launcher.key.WEATHER_LANGUAGE"
        const val KEY_LATITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LAT"
        const val KEY_LONGITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LONG"
        const val KEY_NAME = "dralalio.launcher.key.WEATHER_LOCATION_NAME"
        const val KEY_TIMESTAMP = "dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP"
        const val KEY_DYNAMIC = "dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC"
    }
}

/** A location with the name of the place there (none when the name could not be found). */
class LocationDetails(@JvmField val location: SavedValue, @JvmField val name: String?)

/**
 * Looks up the name of the place at location on the backend (GET v2/location-name with lat and lon, answering
 * {"name": ...}), for WeatherManager when the device moved away from the saved location (kind 25), as its forecast
 * request (ForecastRequest) asks the same backend.
 */
class LocationNameRequest(
    private val manager: WeatherManager,
    private val location: SavedValue,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> LocationDetails {
    override suspend fun invoke(scope: CoroutineScope): LocationDetails {
        val url = RequestBuilder()
        ApiRequests.configure(url, true)
        url.appendPath("location-name")
        url.addQueryParameter("lat", location.latitude.toString())
        url.addQueryParameter("lon", location.longitude.toString())
        val text = manager.weatherApi.execute(HttpRequest(url.build())) { ResponseBodies.readText(it) }
        val name = manager.json.json.parseToJsonElement(text).jsonObject["name"]?.jsonPrimitive?.contentOrNull
        return LocationDetails(location, name)
    }
}

/**
 * WeatherManager's background jobs: kind 17 (at its start) shows the forecast kept in the cache file
 * (writeCache's "weather2", stamped with the file's time) until a fresh one arrives; kind 18 opens
 * the location client that the location source reads (the platform's location service).
 */
class WeatherManagerTask<T>(
    private val manager: WeatherManager,
    private val context: Context?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> T {

    constructor(manager: WeatherManager, completion: Any?, kind: Int) : this(manager, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T {
        if (kind == 18) {
            return (context ?: manager.context).getSystemService(LocationManager::class.java) as T
        }
        val cache = File(manager.context.cacheDir, "weather2")
        if (cache.exists()) {
            // An unreadable or stale-format cache is dropped; the next tick fetches again.
            val data = runCatching { manager.parseWeather(cache.readText(), cache.lastModified()) }.getOrNull()
            if (data != null && manager.latestResult.isFailure) {
                manager.publishResult(Result.success(data))
            }
        }
        return Unit as T
    }
}

/**
 * The forecast refresh that WeatherManager runs when one is due: the fetch with retries while the server is
 * unreachable (refreshWithRetries), whose forecast, or why it failed, is published.
 */
class WeatherRefreshTask(
    private val manager: WeatherManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshWithRetries()
    }
}

/**
 * The forecast fetch of WeatherManager.fetchWeather (kind 14): the backend's weather for the location
 * (GET v2/weather with lat, lon and the service language), kept in the cache file that the next start
 * shows first, read as the manager reads that cache.
 */
class ForecastRequest(
    private val manager: WeatherManager,
    private val location: SavedValue,
    private val language: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> WeatherData {
    override suspend fun invoke(scope: CoroutineScope): WeatherData {
        val url = RequestBuilder()
        ApiRequests.configure(url, true)
        url.appendPath("weather")
        url.addQueryParameter("lat", location.latitude.toString())
        url.addQueryParameter("lon", location.longitude.toString())
        url.addQueryParameter("lang", language)
        val text = manager.weatherApi.execute(HttpRequest(url.build())) { ResponseBodies.readText(it) }
        manager.writeCache(text)
        return manager.parseWeather(text, System.currentTimeMillis())
    }
}
