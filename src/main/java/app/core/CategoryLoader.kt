package app.core

/**
 * A source of the app category database (CategoryDatabaseSource is one): [loadDatabase] gives the
 * database for a request, [onRemote] where its data for an index is kept (a RemoteState).
 */
interface CategoryLoader {
    suspend fun loadDatabase(command: Int): Result<CategoryIndex>

    suspend fun onRemote(index: Int): Any
}

/** What fetches the category database's bytes for a request, as CategoryDatabaseSource reads them. */
interface CategoryDatabaseFetcher {
    suspend fun runSuspending(command: Int): Result<java.nio.ByteBuffer>
}
