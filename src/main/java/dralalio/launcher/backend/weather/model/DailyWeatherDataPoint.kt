/*
 * Applies WeatherConditionSerializer to every WeatherCondition in this file, so the day's
 * conditions decode through it.
 */
@file:kotlinx.serialization.UseSerializers(WeatherConditionSerializer::class)

package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** One day; dayStart, sunrise and sunset are in seconds. */
@Serializable
data class DailyWeatherDataPoint(
    @JvmField val dayStart: Long,
    @JvmField val sunrise: Long,
    @JvmField val sunset: Long,
    @JvmField val temperature: DailyTemperatures,
    @JvmField val conditions: List<WeatherCondition> = emptyList(),
) {
    /**
     * Transient, so it is never serialized; it is derived at construction: a dayStart of 1700
     * gives 1700000.
     */
    @Transient @JvmField val timeMillis: Long = dayStart * 1000L
}
