package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** Setting a state holder (kotlinx's MutableStateFlow) as the compiled code calls it. */
object StateHolders {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(state: MutableStateFlow<*>, value: Any?) {
        (state as MutableStateFlow<Any?>).value = value
    }
}
