/*
 * Loads the category index for a command in two stages: it fetches raw bytes, then parses them
 * with BinaryDatabaseParser. Fetch failures come back as a failed Result with the error unchanged.
 * Parse failures are wrapped in a CategoryDatabaseRetrievalException with code 1.
 */
package app.core

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import java.nio.ByteBuffer

interface CategoryDatabaseSource : CategoryLoader {
    override suspend fun loadDatabase(command: Int): Result<CategoryIndex> {
        // The implementing object must also be a CategoryDatabaseFetcher, or this cast throws
        // ClassCastException.
        val byteBufferResult: Result<ByteBuffer> = (this as CategoryDatabaseFetcher).runSuspending(command)
        val byteBuffer = byteBufferResult.getOrElse { exception ->
            return Result.failure(exception as CategoryDatabaseRetrievalException)
        }
        // The parser answers the index, or a FailureResult holding the parse error.
        val database = when (val parsed = BinaryDatabaseParser.parse(command, byteBuffer)) {
            is FailureResult -> Result.failure<CategoryIndex>(parsed.exception)
            else -> Result.success(parsed as CategoryIndex)
        }
        return database.fold(
            onSuccess = { Result.success(it) },
            onFailure = { exception ->
                Result.failure(CategoryDatabaseRetrievalException(1, exception as BinaryAppCategoryDatabaseException))
            }
        )
    }
}
