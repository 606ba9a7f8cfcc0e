package app.core

import kotlin.Unit

class ListenerList<T> : ListenerCollection<T> {
    @JvmField
    val items = ArrayList<Any?>()

    override fun add(item: T) {
        // Duplicates and nulls are accepted, so one listener added twice is called twice.
        items.add(item)
    }

    override fun remove(item: T) {
        // Removes only the first equal entry.
        items.remove(item)
    }

    /** add under the name that some holders' callers use. */
    fun addListener(item: T) = add(item)

    /** remove under the name that some holders' callers use. */
    fun removeListener(item: T) = remove(item)

    // Walks from the most recently added listener back to the first one.
    @Suppress("UNCHECKED_CAST")
    inline fun forEachReversed(action: (T) -> Unit) {
        if (items.isNotEmpty()) {
            for (index in items.size - 1 downTo 0) {
                // Last added runs first.
                action(items[index] as T)
            }
        }
    }

    /** forEachReversed as the Java callers make it, with one of the app's functions (RotaryDial, CallbackHub). */
    fun forEachReversed(action: ActionFunction) = forEachReversed { item: T -> action.invoke(item) }

    suspend fun forEachSuspend(action: suspend (Any?) -> Unit) {
        if (items.isEmpty()) return
        for (index in items.size - 1 downTo 0) {
            action(items[index])
        }
    }
}
