package app.core

/**
 * Reads numbers from a JSON value: an array (readFlags 1) is entered and left around its numbers,
 * and values that are not read are skipped. DrawingSource reads offsets with it.
 */
interface OffsetReader {
    fun readFlags(): Int
    fun beginRead()
    fun readLong(): Long
    fun hasMore(): Boolean
    fun skip()
    fun endRead()
}
