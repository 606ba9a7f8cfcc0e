package app.core

import coil3.fetch.SourceFetchResult
import java.io.File
import okio.buffer
import okio.sink

/** What fetching an asset gave: its bytes ([Success]). */
sealed class Outcome {

    class Success(@JvmField val result: SourceFetchResult) : Outcome() {
        /**
         * Writes the asset to [target]; an existing file is replaced only with [overwrite], else this
         * throws FileAlreadyExistsException (as File.copyTo does).
         */
        fun copyWith(overwrite: Boolean, target: File): Result<kotlin.Unit> {
            if (target.exists() && !overwrite) throw FileAlreadyExistsException(target)
            result.source.use { image ->
                target.sink().buffer().use { sink -> sink.writeAll(image.source()) }
            }
            return Result.success(kotlin.Unit)
        }
    }
}
