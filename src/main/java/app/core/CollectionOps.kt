package app.core

/** List helpers. */
object CollectionOps {
    /** A new list of the elements in the comparator's order; equal elements keep their order. */
    @JvmStatic
    fun <T> sortedWith(elements: Iterable<T>, comparator: Comparator<in T>): List<T> = elements.sortedWith(comparator)

    /** The elements that are not null, in order. */
    @JvmStatic
    fun <T : Any> withoutNulls(elements: Iterable<T?>): List<T> = elements.filterNotNull()
}
