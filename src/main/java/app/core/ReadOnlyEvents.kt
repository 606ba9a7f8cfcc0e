package app.core

import kotlinx.coroutines.flow.SharedFlow

/** A shared flow seen read-only (kotlinx.coroutines' asSharedFlow): its replay and collection, without emit. */
class ReadOnlyEvents(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow, FlowSource
