package app.core

import androidx.sqlite.SQLiteConnection

/**
 * Where an icon pack's drawables are searched by name (LabelSource.scope, MediaSearcher.searchFolders): a child
 * scope for one search, which runs a query and adds its matches to the query's results. A source that has no such
 * search answers with [NONE], which finds nothing.
 */
interface FolderSearch {
    fun childScope(): FolderSearch = this

    fun runQuery(query: FolderQuery) {}

    companion object {
        @JvmField
        val NONE: FolderSearch = object : FolderSearch {}
    }
}

/** One search of an icon pack's drawables: the normalized text, whether the match may be inside a name, and the matches. */
class FolderQuery(
    @JvmField val query: String,
    @JvmField val includeBody: Boolean,
    @JvmField val results: MutableList<FolderMatch>,
)

/** A drawable that a search found ([info]'s path), the better matches (higher [score]) first when sorted. */
class FolderMatch(@JvmField val info: Info, @JvmField val score: Int) : Comparable<FolderMatch> {
    class Info(@JvmField val path: String)

    override fun compareTo(other: FolderMatch): Int =
        compareValuesBy(other, this, { it.score }).let { if (it != 0) it else info.path.compareTo(other.info.path) }
}

/**
 * The place of an entry among MediaSearcher's results: its position (the results found before it) and whether it is
 * listed under its section. (ResultBuilder, the name that MediaSearcher gives it, is an image's EXIF facts: rule 2.)
 */
data class EntryOrder(val position: Int, val showSections: Boolean)

/**
 * The search form of query (MediaSearcher.searchFolders): the label keys' normalized form (lower case, accents
 * dropped), or null when that is empty and [allowEmpty] is not set.
 */
internal fun ActionDispatcher4.preprocess(query: CharSequence, allowEmpty: Boolean): String? {
    val text = if (this is LabelKeys) iconSourceFor(query.toString()).kind else query.toString().lowercase()
    return if (text.isEmpty() && !allowEmpty) null else text
}

/** The drawables of the icon pack [root] that custom icons were picked from (the CustomIcon rows), each once. */
internal fun SQLiteConnection.readPaths(root: String?): List<String> {
    if (root == null) return emptyList()
    return prepare(
        "SELECT DISTINCT icon_resource_name FROM CustomIcon WHERE icon_package_name = ? AND icon_resource_name IS NOT NULL"
    ).use { statement ->
        statement.bindText(1, root)
        val paths = ArrayList<String>()
        while (statement.step()) paths.add(statement.getText(0))
        paths
    }
}
