package app.core

/**
 * A source of the app category database (CategoryDatabaseSource): loads the database for a command,
 * and tells where the data of an index comes from (CoroutineRunner: always the server).
 */
interface CategoryLoader {
    suspend fun loadDatabase(command: Int): Result<CategoryIndex>

    suspend fun onRemote(index: Int): Any
}

/** Fetches the category database's bytes (CategoryDatabaseSource reads them; CoroutineRunner downloads them). */
interface CategoryDatabaseFetcher {
    suspend fun runSuspending(command: Int): Result<java.nio.ByteBuffer>
}

/** Where category data comes from: the server. */
enum class RemoteState {
    REMOTE,
}
