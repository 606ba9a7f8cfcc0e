package app.core

import kotlin.coroutines.Continuation

/** Loads the offer that a Pro promotion shows, null without one; a compiled suspend call. */
interface OfferLoader {
    fun load(continuation: Continuation<*>): Any?
}
