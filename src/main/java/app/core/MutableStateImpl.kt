package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's state: kotlinx's MutableStateFlow, which observers collect, with modify for an update
 * made from the current value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableStateImpl private constructor(private val state: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by state {

    constructor(initial: Any?) : this(MutableStateFlow(initial))

    /** Sets the state to what update makes of its current value, atomically. */
    @Suppress("UNCHECKED_CAST")
    fun modify(update: Function1<*, *>) {
        state.update { (update as Function1<Any?, Any?>).invoke(it) }
    }
}
