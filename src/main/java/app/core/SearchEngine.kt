package app.core

/**
 * A web search engine offered for search suggestions: its id (stored under the engine key), its
 * name, the search URL template (one %s for the encoded query), its suggestions endpoint, and the
 * description, icon and colour resources that the settings show.
 */
abstract class SearchEngine(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val urlTemplate: String,
    @JvmField val suggestUrl: String,
    @JvmField val descriptionRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val colorRes: Int
) {
    /** The engine's suggestions for the query. */
    abstract suspend fun fetch(query: String): List<Any?>
}
