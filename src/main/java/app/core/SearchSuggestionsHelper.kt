package app.core

import java.net.URI

/** Reads typed text as a web link. */
object SearchSuggestionsHelper {
    /**
     * The text as an http(s) URL when it is one with a dotted host, else null; "example.com"
     * without a scheme is null here, so callers try again with "https://" in front.
     */
    @JvmStatic
    fun encodeSuggestion(text: String): String? {
        val uri = try {
            URI(text)
        } catch (e: Exception) {
            return null
        }
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host ?: return null
        if (scheme != "http" && scheme != "https") return null
        if (!host.contains('.') || host.startsWith('.') || host.endsWith('.')) return null
        return uri.toString()
    }
}
