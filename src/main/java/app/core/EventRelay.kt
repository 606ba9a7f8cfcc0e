package app.core

import kotlin.Unit

/** Hands each of its events to onEvent, in the scope that collects them (HomeLaunchCoroutine body 10). */
class EventRelay(val events: RelayEvents, val onEvent: Function2<Any?, TaskScope?, Unit>)
