package app.core

/** A source of a known number of bytes (ConfigHolder kind 11 reads it in parts into one buffer). */
interface SizedSource {
    val size: Int
}

/** Byte buffers for the readers that fill them. */
object ByteBuffers {
    /** A buffer that holds all of the source's bytes. */
    @JvmStatic
    fun allocate(source: SizedSource): ByteArray = ByteArray(source.size)
}
