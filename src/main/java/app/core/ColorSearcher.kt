package app.core

/** Searches a sample of bytes: copies a range of it out, and says whether nothing was found. */
interface ColorSearcher {
    fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray

    fun isEmpty(): Boolean
}
