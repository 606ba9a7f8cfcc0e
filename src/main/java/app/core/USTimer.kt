package app.core

/**
 * The usage breaker's timer: the time it counts usage from (epoch milliseconds), and whether it
 * ended (the breaker's notification is up while it has).
 */
class USTimer(@JvmField val timestampUs: Long) {
    @JvmField var ended: Boolean = false
    /** The highest step of UsageTracker.backoffDelays that the sampled usage has reached. */
    @JvmField var index: Int = 0
}
