package app.core

import kotlinx.coroutines.flow.StateFlow

/** A state flow seen read-only (kotlinx.coroutines' asStateFlow): the value and collection of flow, without its setter. */
class ReadOnlyState(flow: StateFlow<Any?>) : StateFlow<Any?> by flow, FlowSource
