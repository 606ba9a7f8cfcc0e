package app.core

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/**
 * The types that IconLoader's blocks 4 and 5 take. No file makes them or shows their work: the
 * route block hands an app resource source and a template to its dispatcher, and the entry block
 * writes an edited entry over the stored one when that is still the entry it started from.
 */

/** Handles a route for an app resource source (IconLoader 4), for a frame that passes its continuation. */
interface RouteDispatcher {
    fun handleRoute(source: AppResourceSource, template: RouteTemplate, continuation: Continuation<*>): Any?
}

/** The template of a route that a RouteDispatcher handles. */
class RouteTemplate

/** Edits the entries of [store] (a Room database; IconLoader 5 reads and writes it through StoreQueries). */
class EntryEditor(@JvmField val store: Any)

/**
 * Finds the stored entry with [id] (kind 16). No file names the table the entries are stored in, so
 * there is none to find (a guess: BRIEF decision 5).
 */
class EntryMatcher(@JvmField val id: Long, @JvmField val kind: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? = null
}

/**
 * Writes [edited] for [editor] (kind 0). With no table of entries shown anywhere, nothing is written
 * (a guess: BRIEF decision 5). Its other role (kind 1, StateDispatchAction's default case) is the coroutine that
 * updates an app's stored icon entry when the fetched pack style is the one it already has: no file shows that
 * write either, so it ends at once.
 */
class EntryUpdate : Function1<SQLiteConnection, Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val editor: EntryEditor?
    @JvmField val edited: Entry?

    constructor(kind: Int, editor: EntryEditor, edited: Entry) {
        this.kind = kind
        this.editor = editor
        this.edited = edited
    }

    constructor(@Suppress("UNUSED_PARAMETER") entry: IconPackEntry, @Suppress("UNUSED_PARAMETER") app: AppEntry,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.editor = null
        this.edited = null
    }

    override fun invoke(connection: SQLiteConnection): Any? = kotlin.Unit

    override fun invoke(scope: Any?, completion: Any?): Any? = kotlin.Unit
}
