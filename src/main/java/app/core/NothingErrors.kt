package app.core

/** Thrown where a call that returns Nothing has returned after all. */
object NothingErrors {
    @JvmStatic
    fun nothingValue(): Nothing = throw IllegalStateException("A call that never returns has returned")
}
