/*
 * Dispatches one link Uri to an AppLinkResolver call chosen by variant; variants 2 and 3 pass only
 * the Uri, while the others also pass a host string.
 */
package app.core

import android.net.Uri

/** Hands [uri] to the [resolver]; [variant] selects which resolver call is made. */
class AppLinkRouteTask(
    private val resolver: AppLinkResolver,
    private val uri: Uri,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            1 -> {
                // A null path gives a null host here rather than skipping the call.
                resolver.resolveHost(
                    uri.path?.let { StringChecks.extractAfter(it, "/app-link/") },
                    uri,
                )
            }

            2 -> {
                resolver.resolveUri(uri)
            }

            3 -> {
                resolver.resolveFallback(uri)
            }

            else -> {
                resolver.resolveHost(uri.host, uri)
            }
        }
    }
}
