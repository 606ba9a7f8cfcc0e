package dralalio.launcher.niagarald

/**
 * Loads the Niagarald account's verification from the backend again; throws
 * [dralalio.launcher.util.exception.VeException] when it fails (retryWithBackoff repeats it while
 * the error is retryable).
 */
fun interface NiagaraLoader {
    suspend fun load()
}
