package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** A flow collector made with a kind and its owner (LauncherActionCoroutine3 6: the event tracker, 22: a state observer); its bodies are shown nowhere, so each value is taken and nothing more is done (a guess). */
class IndexedCollector(@JvmField val kind: Int, @JvmField val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
