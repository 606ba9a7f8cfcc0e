package app.core

import kotlin.coroutines.Continuation

/**
 * The subscribers registered for app-quality sessions, by kind; a new session id goes to each. No part of
 * this app registers one yet, so the map is empty.
 */
class SessionSubscribers {
    private val subscribers = LinkedHashMap<SubscriberKind, SessionSubscriber>()

    /** The registered subscribers by kind, for a frame that passes its continuation. */
    fun registered(continuation: Continuation<*>): Any? = synchronized(subscribers) { LinkedHashMap(subscribers) }

    companion object {
        @JvmField
        val INSTANCE = SessionSubscribers()
    }
}
