package app.core

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

/** kotlinx's debounce over upstream: only a value followed by timeout of quiet is passed on. */
class DebounceOperator(private val timeout: Function1<Any?, Long>, private val upstream: Flow<Any?>, completion: Any?) {
    @OptIn(FlowPreview::class)
    suspend fun run(collector: FlowCollector<Any?>) {
        upstream.debounce(timeout).collect(collector)
    }
}
