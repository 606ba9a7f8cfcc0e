package app.core

import dralalio.launcher.util.CountryDetectionMethod

/** The user's country (ISO code), how it was found and when (epoch ms). */
data class RegionSettings(
    val country: String,
    val method: CountryDetectionMethod,
    val timestamp: Long = System.currentTimeMillis(),
)
