package app.core

import android.net.Uri

/** Routes an app link: by its host (or the name after "/app-link/"), by the whole URI, or as a fallback. */
interface AppLinkResolver {
    suspend fun resolveHost(host: String?, uri: Uri)

    suspend fun resolveUri(uri: Uri)

    suspend fun resolveFallback(uri: Uri)
}
