package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a model's colours and applies only changes: seen tells whether a colour came yet,
 * previous and current hold the last two colours.
 */
class ColorChangeCollector(
    private val seen: ValueRef,
    private val previous: ValueRef,
    private val current: ValueRef,
    private val model: ColorSyncModel,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (seen.element == true && current.element == value) return
        seen.element = true
        previous.element = current.element
        current.element = value
        model.applyColors(value)
    }
}
