package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies each collected value into a model's state: kind 0 the preview text of a TextPreviewModel,
 * kind 1 the settled query of a SearchViewModel.
 */
class StateCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as TextPreviewModel).preview.value = value?.toString() ?: ""
            else -> (owner as SearchViewModel).query.value = value?.toString() ?: ""
        }
    }
}
