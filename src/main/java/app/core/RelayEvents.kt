package app.core

import kotlinx.coroutines.flow.Flow

/** The events a relay listens to. */
class RelayEvents(val stream: Flow<Any?>)
