package app.core

import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import java.nio.ByteBuffer

interface CategoryDatabaseSource : CategoryLoader {
    override suspend fun loadDatabase(command: Int): Result<CategoryIndex> {
        // Implementers must also be a CategoryDatabaseFetcher, or this cast throws
        // ClassCastException.
        val byteBufferResult: Result<ByteBuffer> = (this as CategoryDatabaseFetcher).runSuspending(command)
        val byteBuffer = byteBufferResult.getOrElse { exception ->
            return Result.failure(exception as CategoryDatabaseRetrievalException)
        }
        val database = CategoryIndex.parse(
            command,
            byteBuffer
        )
        // Parse failures are rewrapped as retrieval exceptions with code 1, so callers see a
        // single failure type.
        return database.fold(
            onSuccess = { Result.success(it) },
            onFailure = { exception ->
                Result.failure(CategoryDatabaseRetrievalException(1, exception as BinaryAppCategoryDatabaseException))
            }
        )
    }
}
