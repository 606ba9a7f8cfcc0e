/*
 * Fetches a server asset and writes it to a file, turning network and HTTP failures into Result
 * failures that carry launcher exceptions. downloadAsset depends on fetchAsset. fetchAsset refuses
 * to run for an expired app version, then builds a Coil request and runs an AssetFetcher on the IO
 * dispatcher. The two lazy caches belong to this instance and are handed to every fetcher it
 * builds, so repeated fetches share them.
 */
package app.core

import android.content.Context
import dralalio.launcher.util.exception.ClientIsOutdatedException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import coil3.Extras
import coil3.network.HttpException
import coil3.request.CachePolicy
import coil3.request.Options
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import okio.FileSystem
import java.io.File
import java.io.IOException
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetDownloader(
    val context: Context,
    val client: ConsentSettings
) {

    /**
     * Built on first access, not at construction; the Lazy itself is passed on, so the fetcher
     * decides when the cache gets created.
     */
    val memoryCache = lazy { MemoryCache.Builder().build() }
    val diskCache = lazy { DiskCache.Builder().build() }


    /**
     * Downloads an asset from the server.
     */
    suspend fun downloadAsset(path: String, target: File, requireWifi: Boolean): Result<Unit> {
        val fetched = fetchAsset(path).getOrElse { return Result.failure(it as ServerConnectionException) }
        // Any outcome other than Outcome.Success throws IllegalStateException instead of returning
        // a failed Result.
        if (fetched !is Outcome.Success) {
            error("Unexpected result type")
        }
        return try {
            withContext(Dispatchers.IO) {
                fetched.copyWith(requireWifi, target)
            }
        } catch (e: FileAlreadyExistsException) {
            throw e
        } catch (e: IOException) {
            Result.failure(ServerUnreachableException(e))
        }
    }

    suspend fun fetchAsset(path: String): Result<Outcome> {
        // An expired app version fails here with ClientIsOutdatedException before any request is made.
        if ((client as LauncherPromptManager).isVersionExpired()) {
            return Result.failure(ClientIsOutdatedException())
        }

        val imageUrl = ServerHosts.url("https://assets.homescreen.example/$path")
        // All three cache policies are READ_ONLY, so this request may read the caches but does not
        // write to them.
        val request = Options(
            context, Size.ORIGINAL, Scale.FIT, Precision.INEXACT, path, FileSystem.SYSTEM, CachePolicy.READ_ONLY, CachePolicy.READ_ONLY, CachePolicy.READ_ONLY, Extras.EMPTY
        )
        val fetcher = AssetFetcher(
            url = imageUrl,
            request = request,
            memoryCache = memoryCache,
            diskCache = diskCache,
            preloader = lazy { AssetPreloader() },
            connectivityMonitor = createConnectivityMonitor(context)
        )

        return try {
            withContext(Dispatchers.IO) {
                fetcher.fetch()
            }
        } catch (e: HttpException) {
            // A 504 is treated like a lost connection, while any other status, such as 404,
            // becomes the launcher HttpException carrying that code.
            Result.failure(when (e.response.code) {
                504 -> ServerUnreachableException(e)
                else -> dralalio.launcher.util.exception.HttpException(e.response.code, e)
            })
        } catch (e: IOException) {
            Result.failure(ServerUnreachableException(e))
        }
    }
}
