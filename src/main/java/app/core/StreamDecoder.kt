/*
 * Imports a backup from an in-memory byte stream on the IO dispatcher.
 */
package app.core

import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamDecoder(@JvmField val decoder: SuggestionEngine, ) {

  @JvmName("decode")
  suspend fun decode(stream: ByteArrayInputStream) = withContext(Dispatchers.IO) {
    // Exceptions from importBackup come back as a failed Result instead of being thrown.
    runCatching { decoder.importBackup(stream) }
  }
}
