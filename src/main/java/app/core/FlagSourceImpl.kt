package app.core

import kotlin.coroutines.Continuation

/** A source of one stored flag (LauncherActionCoroutine3 2 asks it before logging the lock screen gesture); no file shows what it reads, so it answers the default it is given (a guess). */
class FlagSourceImpl {
    fun getFlag(default: Boolean, continuation: Continuation<Any?>): Any? = default
}
