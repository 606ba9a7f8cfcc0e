package app.core

import kotlinx.coroutines.flow.Flow

/** A source of values as a flow that does not end (a shared or state flow). */
interface StreamSource {
    val stream: Flow<Any?>
}
