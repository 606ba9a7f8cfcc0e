package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A value that can be watched (kotlinx's MutableStateFlow, which it hands on to): collectors get the current value
 * and then each new one; setting a value equal to the current one changes nothing. [emit] and [update] take the
 * value expected now (null for any) and the new value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class Observer private constructor(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {

    constructor(initial: Any?) : this(MutableStateFlow(initial))

    /** Sets [value] when the current value is [expected] (any value, when [expected] is null); true when it did. */
    fun emit(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            flow.value = value
            return true
        }
        return flow.compareAndSet(expected, value)
    }

    fun update(expected: Any?, value: Any?): Boolean = emit(expected, value)

    /** [emit] under the name of StateFlowImpl's setter, which compiled `value = x` calls (PlayerViewHolder, too). */
    fun updateState(expected: Any?, value: Any?): Boolean = emit(expected, value)

    /** [emit] under the name that ActionLambda (the recomposer status, the theme config) calls it by. */
    fun setStatus(expected: Any?, value: Any?): Boolean = emit(expected, value)

    /** Sets [value] as an observer of a saved value is told of a change (ViewModelHolder.putAndNotify). */
    fun onChanged(value: Any?) {
        flow.value = value
    }
}
