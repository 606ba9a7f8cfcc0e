package app.core

import app.core.b9QFBBaf5VjS

class CoroutineRunner(
    val scope: SettingsRepository,
    val dispatcher: BackendClient,
) : CategoryDatabaseSource, CategoryDatabaseFetcher, CategoryDatabaseDownloader {

    /** The device signs the download in with the id that the settings keep. */
    override val authenticator: DeviceAuthenticator
        get() = DeviceAuthenticator(scope)

    /** The client that the category database is downloaded with (its URL: CdbRequestConfigurer). */
    override val endpoint: BackendClient
        get() = dispatcher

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
