package app.core

/** The page a carousel shows now. */
fun interface PagePosition {
    fun current(): Int
}
