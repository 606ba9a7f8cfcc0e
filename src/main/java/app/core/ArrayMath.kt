package app.core

/** Places items one after another from the start of a line. */
object ArrayMath {
    /**
     * Writes each item's start into [positions]: the items follow each other from 0, in their order,
     * or in the reverse order when [reversed] is set (a mirrored layout). [total] is the line's length.
     */
    @JvmStatic
    fun writeSamples(total: Int, sizes: IntArray, positions: IntArray, reversed: Boolean) {
        var current = 0
        val indices = if (reversed) sizes.indices.reversed() else sizes.indices
        for (index in indices) {
            positions[index] = current
            current += sizes[index]
        }
    }
}
