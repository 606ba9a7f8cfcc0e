package app.core

/** What happened to a layer, as a LayerEventListener hears it. */
interface LayerEvent
