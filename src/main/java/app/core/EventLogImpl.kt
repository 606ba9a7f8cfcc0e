package app.core

import kotlin.coroutines.Continuation

/** The event log, kept in memory: the time each event was last recorded. */
class EventLogImpl : EventLog {
    private val lastRecorded = HashMap<LoggedEvent, Long>()

    override fun record(event: LoggedEvent, continuation: Continuation<*>): Any? {
        synchronized(lastRecorded) { lastRecorded[event] = System.currentTimeMillis() }
        return kotlin.Unit
    }
}
