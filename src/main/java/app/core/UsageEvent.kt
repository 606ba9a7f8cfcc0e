package app.core

/** One launch as the Oc table stores it: the item's key, when, the time-zone offset then, how long (ms) and its flags. */
class UsageEvent(
    @JvmField val key: ComponentFolder,
    @JvmField val timestamp: Long,
    @JvmField val timeZoneOffset: Int,
    @JvmField val duration: Int,
    @JvmField val detail: Int,
)
