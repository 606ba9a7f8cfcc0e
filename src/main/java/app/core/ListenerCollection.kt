package app.core

/**
 * A collection of listeners of one type. Implementations keep the listeners; add and addItem are
 * the same operation under the two names its implementers use, so each needs to override only one.
 */
interface ListenerCollection<T> {
    fun add(item: T) {
        addItem(item)
    }

    fun addItem(value: T) {
        add(value)
    }

    fun remove(item: T)
}
