package app.core

import android.net.Uri
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import java.net.URI

/**
 * A web search engine that the app builds in (WebSearchSuggestions' list), by kind 0-4. No file names these
 * engines or their addresses (a guess): kind k searches at search<k>.example and takes its suggestions from the
 * same host's /suggest endpoint, read in the OpenSearch suggestions form (["query", ["suggestion", ...]]) through
 * the app's backend client (at the server that launcher.servers names, if set). Its stored id is 10 + kind, clear of the ids of the entries beside it.
 */
open class BuiltInEngine(private val client: BackendClient, kind: Int) : SearchEngine(
    10 + kind,
    "Web search ${kind + 1}",
    "https://search$kind.example/search?q=%s",
    "https://search$kind.example/suggest?q=%s",
    R.string.web_search_suggestions_description,
    R.drawable.ic_ip_act_search,
    R.color.grey_600,
) {
    /** The suggestions for [query]; an unreachable engine gives the client's ServerConnectionException. */
    override suspend fun fetch(query: String): List<Any?> {
        val url = ServerHosts.url(String.format(suggestUrl, Uri.encode(query)))
        val text = withContext(Dispatchers.IO) {
            client.execute(HttpRequest(ApiClient(URI(url)))) { String(it.body, Charsets.UTF_8) }
        }
        return Json.parseToJsonElement(text).jsonArray[1].jsonArray.map { it.jsonPrimitive.content }
    }
}

/** The engine that the list adds after the built-in ones (the same form, kind 5; a guess as BuiltInEngine). */
class ExtraEngine(client: BackendClient) : BuiltInEngine(client, 5)
