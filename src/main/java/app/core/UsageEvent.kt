package app.core

/** One launch as the Oc table stores it: the item's key, when, the time-zone offset then, how long (ms) and its flags. */
class UsageEvent(
    @JvmField val key: ComponentFolder,
    @JvmField val timestamp: Long,
    @JvmField val timeZoneOffset: Int,
    @JvmField val duration: Int,
    @JvmField val detail: Int,
) : StoredRecord {
    /** The key under the name that the most-used ranking reads. */
    @JvmField val component: ComponentFolder = key

    /** The same row as a session records it (ModeUpdateContinuation): date, offset and duration before the key. */
    constructor(timestamp: Long, timeZoneOffset: Int, duration: Int, key: ComponentFolder, detail: Int) :
        this(key, timestamp, timeZoneOffset, duration, detail)
}
