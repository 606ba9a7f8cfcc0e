package app.core

import kotlin.time.Duration

/**
 * A stretch of app use that the usage breaker's sampler reports: how long the apps have been used
 * (also as startUs, in microseconds), the ids of the sampled apps and their package names.
 */
class UsageWindow(val duration: Duration, val ids: Any?, val apps: List<String>) {
    val startUs: Long
        get() = duration.inWholeMicroseconds
}
