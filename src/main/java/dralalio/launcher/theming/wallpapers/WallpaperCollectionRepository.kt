package dralalio.launcher.theming.wallpapers

import app.core.ServerHosts
import app.core.SyncController
import dralalio.launcher.niagarald.NiagaraLoader
import dralalio.launcher.util.exception.VeException
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The wallpaper collection's list (WallpaperCollectionActivity.wallpaperRepository): the manifest that the wallpapers
 * host serves, loaded again with a growing wait while the host cannot be reached (retryWithBackoff).
 */
class WallpaperCollectionRepository : SyncController {
    private val loaded = MutableStateFlow<List<WallpaperInfo>?>(null)

    /** The collection's wallpapers; null until the manifest was loaded. */
    val wallpapers: StateFlow<List<WallpaperInfo>?> get() = loaded

    override val loader: Any = NiagaraLoader {
        val text = try {
            withContext(Dispatchers.IO) { URL(ServerHosts.url(MANIFEST_URL)).readText() }
        } catch (e: IOException) {
            throw VeException(0, e)
        }
        loaded.value = json.decodeFromString(WallpaperCollectionManifest.serializer(), text).wallpapers
    }

    override var lastError: VeException? = null

    override fun onError() {}

    override suspend fun awaitRetry() {}

    /** Loads the manifest, trying again while the host is unreachable. */
    suspend fun retryWithBackoff() = app.core.retryWithBackoff(this)

    private companion object {
        const val MANIFEST_URL = "https://wallpapers.example/manifest.json"
        val json = Json { ignoreUnknownKeys = true }
    }
}
