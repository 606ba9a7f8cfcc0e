package dralalio.launcher.text

import app.core.SharedStateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** The text that the preview shows; each change reaches the collectors of state.updates. */
class TextRepository(initial: String = "") {
    val state = State(initial)

    class State(initial: String) {
        val text = MutableStateFlow(initial)
        val updates = Updates(this)
    }

    /** The text's changes as the compiled frames collect them, with their own continuation. */
    class Updates(private val state: State) {
        fun collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
            SharedStateFlow.collect(state.text, collector, continuation)

        /** The same collection from a coroutine (ResourceFlowCollector): it follows the text until cancelled. */
        @JvmName("collectSuspending")
        suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.text.collect(collector)
    }
}
