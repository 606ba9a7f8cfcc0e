package app.core

/** Reads a number that may stand alone or as the first of an array (the rest is skipped). */
object ColorSpanKey {
    @JvmStatic
    fun getDuration(reader: OffsetReader): Float {
        if (reader.readFlags() != 1) return reader.readLong().toFloat()
        reader.beginRead()
        val value = reader.readLong().toFloat()
        while (reader.hasMore()) {
            reader.skip()
        }
        reader.endRead()
        return value
    }
}
