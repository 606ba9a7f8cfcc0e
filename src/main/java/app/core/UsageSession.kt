package app.core

import kotlin.time.Duration

/** A stretch of use read from the usage statistics: an app in the foreground, or the screen on. */
class UsageSession(
    @JvmField val packageName: String,
    @JvmField val start: Long,
    val duration: Duration,
) {
    /** The package, as the usage breaker names it. */
    val name: String get() = packageName

    /** The start, as the usage breaker names it. */
    val timestamp: Long get() = start
}
