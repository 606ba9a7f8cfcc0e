package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope

/** The background block of WeatherManager.clearCache: deletes the cached forecast ("weather2" in the cache directory). */
class CacheCleanupTask(private val manager: WeatherManager, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(manager.context.cacheDir, "weather2").delete()
    }
}
