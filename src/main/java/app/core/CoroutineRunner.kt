package app.core

import app.core.b9QFBBaf5VjS

class CoroutineRunner(
    val scope: SettingsRepository,
    val dispatcher: BackendClient,
) : CategoryDatabaseSource {

    /**
     * Always reports remote, whatever the index.
     */
    override suspend fun onRemote(index: Int): Any {
        return RemoteState.REMOTE
    }

    /**
     * The result is whatever the launched coroutine exposes as its value.
     */
    suspend fun runSuspending(index: Int): Any {
        val ctx = b9QFBBaf5VjS.TmG4syH7bYmrVkluM
        val deferred = CoroutineLauncher.launch(
            ctx,
            IntroVideoCoroutine(this, index, null, 2)
        )
        return deferred.value
    }
}
