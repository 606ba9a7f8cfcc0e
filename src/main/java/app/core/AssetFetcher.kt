package app.core

import android.content.Context
import coil3.disk.DiskCache
import coil3.fetch.SourceFetchResult
import coil3.network.CacheStrategy
import coil3.network.ConnectivityChecker
import coil3.network.NetworkClient
import coil3.network.NetworkFetcher
import coil3.request.Options

/**
 * Fetches one asset from [url] with coil's network fetcher: over the client in [memoryCache], through
 * [diskCache] with the caching rules of [preloader], while [connectivityMonitor] says the device is online.
 * A failed HTTP request throws coil's HttpException.
 */
class AssetFetcher(
    private val url: String,
    private val request: Options,
    private val memoryCache: Lazy<NetworkClient>,
    private val diskCache: Lazy<DiskCache?>,
    private val preloader: Lazy<CacheStrategy>,
    private val connectivityMonitor: ConnectivityChecker,
) {
    suspend fun fetch(): Result<Outcome> {
        val result = NetworkFetcher(url, request, memoryCache, diskCache, preloader, connectivityMonitor).fetch()
        return Result.success(Outcome.Success(result as SourceFetchResult))
    }
}

/** Whether the device is online, as coil's network fetcher asks it. */
fun createConnectivityMonitor(context: Context): ConnectivityChecker = ConnectivityChecker(context)
