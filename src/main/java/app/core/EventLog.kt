package app.core

import kotlin.coroutines.Continuation

/** The log of the app's own events: when each was last recorded. */
interface EventLog {
    /** Records [event] now, for a frame that passes its continuation. */
    fun record(event: LoggedEvent, continuation: Continuation<*>): Any?
}
