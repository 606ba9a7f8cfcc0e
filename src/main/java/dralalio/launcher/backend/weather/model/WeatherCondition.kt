package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** A weather condition of the weather service: its numeric code (such as 500, light rain) and icon id. */
@Serializable
data class WeatherCondition(
    @JvmField val code: Int,
    @JvmField val icon: String,
)
