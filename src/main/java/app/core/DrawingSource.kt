package app.core

/** Reads an offset (an OffsetValue, or a scaled number) from a reader, and gives the size that stands for infinity, packed. */
interface DrawingSource {
    fun readOffset(reader: OffsetReader, scale: Float): Any

    fun getInfinitySize(): Long
}
