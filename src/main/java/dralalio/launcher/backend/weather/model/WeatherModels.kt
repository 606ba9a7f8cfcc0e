@file:kotlinx.serialization.UseSerializers(WeatherConditionSerializer::class)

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

/** The conditions now: temperature in °C, relative humidity in percent. */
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

/** A day's temperatures in °C. */
@Serializable
data class DailyTemperatures(
    @JvmField val minNight: Float,
    @JvmField val tempMinDay: Float,
    @JvmField val tempMaxDay: Float,
    @JvmField val tempMinNight: Float,
    @JvmField val tempMaxNight: Float,
    @JvmField val dayUnspecified: Float,
)
