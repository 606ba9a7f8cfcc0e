package app.core

/** A preview that a page shows once it is loaded (PageNavigator.animatePreview): its index among the page's previews. */
class PreviewSearchCoroutine(@JvmField val index: Int)

/** Loads a page's preview at an index into its target, then runs what follows the load. */
class PreviewLoader {
    /** The index last loaded and the target it went into. */
    @JvmField
    var loaded: Pair<Int, Any?>? = null

    suspend fun load(index: Int, onLoaded: suspend () -> kotlin.Unit, target: Any?) {
        loaded = index to target
        onLoaded()
    }
}
