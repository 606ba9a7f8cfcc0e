package app.core

import dralalio.launcher.util.CountryDetectionMethod

/** The user's country (ISO code), how it was found and when (epoch ms). */
data class RegionSettings(
    val country: String,
    val method: CountryDetectionMethod,
    val timestamp: Long = System.currentTimeMillis(),
) {
    /** The country under the name that the region lookup reads (CountryRegionResolver). */
    @JvmField
    val code: String = country
}
