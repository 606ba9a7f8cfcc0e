package app.core

import kotlin.coroutines.Continuation

/** Scrolls content by an offset (x and y packed as two floats); a compiled suspend call. */
interface ContentScroller {
    fun scrollBy(offset: Long, animate: Boolean, continuation: Continuation<*>): Any?
}
