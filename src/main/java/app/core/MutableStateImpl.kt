package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A state that observers collect and that changes only through modify. */
class MutableStateImpl(initial: Any?) {
    private val state = MutableStateFlow(initial)
    val values: StateFlow<Any?> get() = state
    val value: Any? get() = state.value

    /** Sets the state to what update makes of its current value, atomically. */
    @Suppress("UNCHECKED_CAST")
    fun modify(update: Function1<*, *>) {
        state.update { (update as Function1<Any?, Any?>).invoke(it) }
    }
}
