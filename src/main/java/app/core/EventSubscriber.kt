package app.core

/** Collects an event stream for as long as its coroutine runs (BackgroundTaskLambda 16: EventCollectorLambda 13 takes each event). */
class EventSubscriber(@JvmField val events: EventStream)
