package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * Downloads a remote icon pack's metadata; null when the download failed. The container hands it out under the
 * DialogHost key (ActionDispatcher6 17 casts that key to it), so the dialog host is the downloader.
 */
interface RemoteIconPackDownloader {
    suspend fun download(pack: RemoteIconPack): RemoteIconPack? = withContext(Dispatchers.IO) {
        try {
            RemoteIconPack(pack.packageName, pack.name, pack.url, URL(pack.url).readText())
        } catch (e: IOException) {
            ErrorReporter.report(e)
            null
        }
    }
}
