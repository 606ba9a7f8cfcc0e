package app.core

import kotlin.time.Duration

/**
 * The usage of a time range (UsageBreaker.fetchUsage): the time covered by app use, the apps used,
 * and those still in use at the range's end.
 */
class UsageSummary(
    val duration: Duration,
    val installedApps: Set<String>,
    val available: Set<String>,
)

/** UsageSummary under the name that the usage tracker uses. */
typealias UsageReport = UsageSummary

/** No apps: the app sets of an empty usage. */
val EmptyUsage: Set<String> = emptySet()

/** A time range in epoch milliseconds, [start] to [end], whose app usage is asked for. */
class UsageRange(val start: Long, val end: Long)
