package app.core

/** A layer of the launcher that a LayerEventListener hears about. */
interface Layer
