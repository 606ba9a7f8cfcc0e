package app.core

/**
 * The usage breaker as its tracker asks it: whether it is turned on, whether it runs in its debug
 * mode, and the usage of a time range (failing without usage access).
 */
interface UsageChecker {
    fun isEnabled(): Boolean

    fun isActive(): Boolean

    suspend fun awaitUsage(range: UsageRange): Result<UsageReport>
}

/** The range from [start] until [end] (epoch milliseconds) whose usage the tracker asks for. */
fun prev(start: Long, end: Long): UsageRange = UsageRange(start, end)
