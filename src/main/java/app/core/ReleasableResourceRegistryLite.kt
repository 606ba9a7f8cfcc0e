package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** Resources released in the background: pending is set while one processPending run is due. */
interface ReleasableResourceRegistryLite {
    val pending: AtomicBoolean
    val scope: CoroutineScope

    suspend fun processPending()
}
