package app.core

/**
 * A search engine with a search URL but no suggestions endpoint (the "None" choice, Perplexity):
 * it gives no suggestions.
 */
class SearchEngineEntry(
    id: Int,
    name: String,
    urlTemplate: String,
    suggestUrl: String,
    descriptionRes: Int,
    iconRes: Int,
    colorRes: Int,
) : SearchEngine(id, name, urlTemplate, suggestUrl, descriptionRes, iconRes, colorRes) {
    override suspend fun fetch(query: String): List<Any?> = emptyList()
}

/** SearchEngineEntry under the name used for the engines that the app adds beside the built-in ones. */
typealias CustomEngine = SearchEngineEntry
