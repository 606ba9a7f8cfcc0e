/*
 * Checks loadDatabase on a CategoryDatabaseSource whose fetch always succeeds with the given
 * bytes. A well-formed empty database parses to an index that finds nothing. Bytes that fail to
 * parse come back as a CategoryDatabaseRetrievalException with reason 1, whose cause is the
 * parser's BinaryAppCategoryDatabaseException.
 */
package app.core

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import java.nio.ByteBuffer
import java.util.zip.CRC32
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loading the app category database: fetched bytes are parsed; a parse error comes back as a retrieval failure. */
@RunWith(RobolectricTestRunner::class)
class CategoryDatabaseSourceTest {
    /**
     * Source implements both interfaces so that loadDatabase can get its bytes from runSuspending;
     * onRemote answers REMOTE for any index.
     */
    private class Source(private val bytes: ByteBuffer) : CategoryDatabaseSource, CategoryDatabaseFetcher {
        override suspend fun runSuspending(command: Int): Result<ByteBuffer> = Result.success(bytes)
        override suspend fun onRemote(index: Int): Any = RemoteState.REMOTE
    }

    /** An empty database file: header (magic, version 0, no records, hash length 8) and its CRC32. */
    private fun emptyDatabase(): ByteBuffer {
        // There are 16 header bytes and then a 4-byte CRC32 of them. Besides the magic, the header
        // holds 1 + 1 + 2 + 4 + 4 = 12 bytes, so the checksum covers exactly the header only when
        // MAGIC is 4 bytes long.
        val buffer = ByteBuffer.allocate(20)
        buffer.put(DatabaseHeader.MAGIC).put(0.toByte()).put(0.toByte()).put(ByteArray(2)).putInt(8).putInt(0)
        val crc = CRC32()
        crc.update(buffer.array(), 0, 16)
        buffer.putInt(crc.value.toInt())
        // flip sets the limit to the 20 written bytes and moves the position back to 0, so the
        // parser reads from the start.
        buffer.flip()
        return buffer
    }

    @Test
    fun loadsTheIndexAndRewrapsAParseError() = runBlocking {
        val index = Source(emptyDatabase()).loadDatabase(3).getOrThrow()
        assertEquals(null, index.lookup("com.example.mail"))

        // Three bytes cannot hold a header, so parsing fails, and loadDatabase wraps that failure
        // instead of throwing it.
        val failure = Source(ByteBuffer.wrap(byteArrayOf(1, 2, 3))).loadDatabase(3).exceptionOrNull()
        assertTrue(failure is CategoryDatabaseRetrievalException)
        assertEquals(1, (failure as CategoryDatabaseRetrievalException).reason)
        assertTrue(failure.cause is BinaryAppCategoryDatabaseException)
    }
}
