package app.core

/** Hears what happens to a layer of the launcher (opened, closed), and whether it was animated. */
interface LayerEventListener {
    fun onLayerEvent(layer: Layer, event: LayerEvent, animated: Boolean)
}
