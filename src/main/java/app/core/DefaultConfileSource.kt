package app.core

/**
 * Where a section loads a stored item list (a "confile") from, when the section offers one
 * (BaseSectionController.confileSource; LoadItemsCoroutine 1 adds what it loads to the section's
 * items). No file shows where such a list is stored: this source has none, so a load gives null
 * and the section shows its unknown-error toast (a guess, BRIEF decision 5).
 */
open class DefaultConfileSource {
    /** The stored list, or null when there is none. */
    open fun load(): Any? = null
}

/**
 * The background work on a loaded list (LoadItemsCoroutine 1 runs kind 0 on the section's
 * background dispatcher after adding the list to the section's items). No file shows more work
 * than that, so it does nothing further (a guess, BRIEF2 decision 10).
 */
class ConfileTask(@JvmField val confile: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
