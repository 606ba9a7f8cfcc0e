package app.core

/** Where the launcher's layer events are told: the listeners that hear them. */
interface EventsListener {
    val listeners: ListenerList<LayerEventListener>
}
