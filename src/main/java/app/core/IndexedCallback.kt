package app.core

import kotlin.coroutines.Continuation

/** The work a panel hands its task runner, made with a kind and the panel (LauncherActionCoroutine3 5 builds kind 24); its body is shown nowhere, so it does nothing (a guess). */
class IndexedCallback(@JvmField val kind: Int, @JvmField val owner: Any?) {
    fun invoke(continuation: Continuation<Any?>): Any? = kotlin.Unit
}
