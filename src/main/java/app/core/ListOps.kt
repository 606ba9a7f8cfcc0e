package app.core

/** List operations that frames call by name. */
object ListOps {

    /** The first count items, or all of them when there are fewer. */
    @JvmStatic
    fun <T> take(items: Iterable<T>, count: Int): List<T> = items.take(count)
}
