package app.core

import coil3.decode.ImageSource
import coil3.disk.DiskCache
import coil3.network.NetworkHeaders
import coil3.network.NetworkResponse
import coil3.request.Options
import android.webkit.MimeTypeMap
import okio.FileSystem
import java.io.IOException
import kotlin.coroutines.Continuation

/** A response of the image loader's network client (coil's), as SuspendTask 7 reads it. */
typealias HttpResponse = NetworkResponse

/** An entry of the image loader's disk cache (coil's), as SuspendTask 7 reads it. */
typealias CacheSnapshot = DiskCache.Snapshot

/**
 * The image loader's network fetcher (coil's NetworkFetcher, whose cache steps coil keeps to itself) as SuspendTask 7
 * reads a response with it: the [url], the disk cache that a response is written to under the request's cache key,
 * and the file system that its image sources live on.
 */
class HttpFetcher(@JvmField val url: String, private val options: Options, private val diskCache: DiskCache?) {
    private val diskCacheKey: String get() = options.diskCacheKey ?: url

    /** The disk cache's file system, or the request's when there is no disk cache. */
    fun fileSystem(): FileSystem = diskCache?.fileSystem ?: options.fileSystem

    /**
     * The response stored with a cache entry (its status, then one "name: value" line per header), or null when it
     * can't be read.
     */
    fun toResponse(snapshot: CacheSnapshot): HttpResponse? = try {
        fileSystem().read(snapshot.metadata) {
            val code = readUtf8LineStrict().toInt()
            val headers = NetworkHeaders.Builder()
            while (true) {
                val line = readUtf8Line() ?: break
                headers.add(line.substringBefore(": "), line.substringAfter(": "))
            }
            NetworkResponse(code = code, headers = headers.build())
        }
    } catch (_: IOException) {
        null
    } catch (_: NumberFormatException) {
        null
    }

    /** The cached image of an entry, kept open until the source is closed. */
    fun toImageSource(snapshot: CacheSnapshot): ImageSource =
        ImageSource(snapshot.data, fileSystem(), diskCacheKey, snapshot)

    companion object {
        /**
         * Writes a successful [response] (its status, headers and body) to the disk cache, in place of [snapshot] when
         * there is one, and returns the new entry; null when the response is not a success, disk caching is off for
         * the request or there is no disk cache. [cachedResponse] and [request] are what the fetch started from.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun writeToCache(fetcher: HttpFetcher, snapshot: CacheSnapshot?, cachedResponse: HttpResponse?, request: Any?,
                         response: HttpResponse, continuation: Continuation<*>): Any? = callSuspending(continuation) {
            val cache = fetcher.diskCache
            if (response.code !in 200..299 || !fetcher.options.diskCachePolicy.writeEnabled || cache == null) {
                snapshot?.close()
                return@callSuspending null
            }
            val editor = snapshot?.closeAndOpenEditor() ?: cache.openEditor(fetcher.diskCacheKey)
                ?: return@callSuspending null
            try {
                val fileSystem = fetcher.fileSystem()
                fileSystem.write(editor.metadata) {
                    writeUtf8(response.code.toString()).writeUtf8("\n")
                    for ((name, values) in response.headers.asMap()) {
                        for (value in values) writeUtf8(name).writeUtf8(": ").writeUtf8(value).writeUtf8("\n")
                    }
                }
                response.body?.writeTo(fileSystem, editor.data)
                editor.commitAndOpenSnapshot()
            } catch (e: Throwable) {
                editor.abort()
                throw e
            }
        }

        /** The type that the server names (without its parameters); from the url's extension when it names none or plain text. */
        @JvmStatic
        fun resolveMimeType(url: String, contentType: String?): String? {
            if (contentType == null || contentType.startsWith("text/plain")) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))?.let { return it }
            }
            return contentType?.substringBefore(';')
        }
    }
}

