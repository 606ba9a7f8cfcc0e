package app.core

/** Holds a screen's state, which starts at initial and can be reset to it (StateReset). */
class StateStoreImpl(val initial: Any?) {
    val state = MutableStateImpl(initial)
}
