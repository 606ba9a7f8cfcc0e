package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The weather endpoint's answer. */
@Serializable
data class WeatherResponse(val forecast: WeatherForecast)

/** Current conditions with minutely, hourly and daily points; point times are in seconds. */
@Serializable
data class WeatherForecast(
    @JvmField val current: CurrentWeatherDataPoint,
    @JvmField val minutely: List<MinutelyWeatherDataPoint> = emptyList(),
    @JvmField val hourly: List<HourlyWeatherDataPoint> = emptyList(),
    @JvmField val daily: List<DailyWeatherDataPoint> = emptyList(),
)

/** A condition code (2xx thunderstorm, 3xx drizzle, 5xx rain, 6xx snow, 7xx atmosphere, 800 clear, 80x clouds). */
@Serializable
data class WeatherCondition(@JvmField val code: Int, @JvmField val icon: String)

@Serializable
data class CurrentWeatherDataPoint(
    @JvmField val timeSeconds: Long,
    @JvmField val temperature: Float,
    @JvmField val humidity: Float,
    @JvmField val conditions: List<WeatherCondition> = emptyList(),
) {
    @Transient @JvmField val timeMillis: Long = timeSeconds * 1000L
}

@Serializable
data class MinutelyWeatherDataPoint(
    @JvmField val timeSeconds: Long,
    /** Millimetres of precipitation in this minute. */
    @JvmField val precipitation: Float,
) {
    @Transient @JvmField val timeMillis: Long = timeSeconds * 1000L
}

/** Temperatures in Celsius; the Fahrenheit values are computed on first use. */
@Serializable
data class HourlyWeatherDataPoint @JvmOverloads constructor(
    @JvmField val timeSeconds: Long,
    @JvmField val temperature: Float,
    @JvmField val humidity: Float,
    @JvmField val precipitationChance: Float,
    @JvmField val conditions: List<WeatherCondition> = emptyList(),
    @JvmField val apparentTemperature: Float = temperature,
) {
    @Transient @JvmField val timeMillis: Long = timeSeconds * 1000L
    @Transient @JvmField val time: Long = timeMillis
    @Transient @JvmField val chance: Float = precipitationChance
    @Transient @JvmField val convertedTemperature: Lazy<Float> = lazy { temperature * 1.8f + 32f }
    @Transient @JvmField val feelsLike: Lazy<Float> = lazy { apparentTemperature * 1.8f + 32f }

    fun condition(): WeatherCondition? = conditions.firstOrNull()
}

/** One day; dayStart, sunrise and sunset are in seconds. */
@Serializable
data class DailyWeatherDataPoint(
    @JvmField val dayStart: Long,
    @JvmField val sunrise: Long,
    @JvmField val sunset: Long,
    @JvmField val temperature: DailyTemperatures,
    @JvmField val conditions: List<WeatherCondition> = emptyList(),
) {
    @Transient @JvmField val timeMillis: Long = dayStart * 1000L
}

@Serializable
data class DailyTemperatures(
    @JvmField val minNight: Float,
    @JvmField val tempMinDay: Float,
    @JvmField val tempMaxDay: Float,
    @JvmField val tempMinNight: Float,
    @JvmField val tempMaxNight: Float,
    @JvmField val dayUnspecified: Float,
)
