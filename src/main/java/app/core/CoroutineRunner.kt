package app.core

import app.core.b9QFBBaf5VjS

class CoroutineRunner(
    val scope: SettingsRepository,
    val dispatcher: BackendClient,
) : CategoryDatabaseSource, CategoryDatabaseFetcher {

    /**
     * Always reports remote, whatever the index.
     */
    override suspend fun onRemote(index: Int): Any {
        return RemoteState.REMOTE
    }

    /**
     * The result is whatever the launched coroutine exposes as its value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun runSuspending(index: Int): Result<java.nio.ByteBuffer> {
        val ctx = b9QFBBaf5VjS.TmG4syH7bYmrVkluM
        val deferred = kotlinx.coroutines.withContext(ctx) {
            IntroVideoCoroutine(this@CoroutineRunner, index, null, 2).invoke(null)
        }
        return deferred as Result<java.nio.ByteBuffer>
    }
}
