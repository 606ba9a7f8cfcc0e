package app.core

import kotlin.coroutines.Continuation

/** A repository of keyed entries: the current one (or null) and a refresh (LauncherActionCoroutine3 14, 15). */
interface KeyRepository {
    fun currentEntry(): KeyedEntry?

    fun refresh(continuation: Continuation<Any?>): Any?
}
