@file:kotlinx.serialization.UseSerializers(WeatherConditionSerializer::class)

package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.math.exp

/**
 * The forecast for one hour: its start (timeSeconds), the air temperature in °C, the relative
 * humidity in percent, the chance of precipitation (0..1) and the conditions, the first being the
 * main one. time and timeMillis are the start in milliseconds; apparentTemperature is how warm it
 * feels (°C, from temperature and humidity without wind); convertedTemperature and feelsLike are
 * the air temperature in °F, computed when first read.
 */
@Serializable
data class HourlyWeatherDataPoint(
    @JvmField val timeSeconds: Long,
    @JvmField val temperature: Float,
    @JvmField val humidity: Float,
    @JvmField val precipitationChance: Float,
    @JvmField val conditions: List<WeatherCondition>,
) {
    @Transient
    @JvmField
    val timeMillis: Long = timeSeconds * 1000L

    @Transient
    @JvmField
    val time: Long = timeMillis

    @Transient
    @JvmField
    val chance: Float = precipitationChance

    @Transient
    @JvmField
    val apparentTemperature: Float = apparentTemperature(temperature, humidity)

    @Transient
    @JvmField
    val convertedTemperature: Lazy<Float> = lazy { temperature * 9f / 5f + 32f }

    @Transient
    @JvmField
    val feelsLike: Lazy<Float> = convertedTemperature

    /** The main condition, or null when the hour has none. */
    fun condition(): WeatherCondition? = conditions.firstOrNull()

    companion object {
        /** The apparent temperature without wind: air temperature plus the effect of the vapour pressure. */
        private fun apparentTemperature(celsius: Float, humidityPercent: Float): Float {
            val vapourPressure = humidityPercent / 100.0 * 6.105 * exp(17.27 * celsius / (237.7 + celsius))
            return (celsius + 0.33 * vapourPressure - 4.0).toFloat()
        }
    }
}
