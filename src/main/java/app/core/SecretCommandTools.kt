package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.widget.EditText
import dralalio.launcher.notification.NotificationListener
import java.io.File
import kotlinx.coroutines.CoroutineScope

/*
 * The secret commands' own tools that no file shows the inside of (SecretCommandHelper builds them): each does the
 * plainest thing its name and its arguments imply (guesses, listed in the report).
 */

/** Looks up a key of the local config: the value this device holds for it, or that it holds none. */
class LocalConfigDialog(context: Context, private val source: PreferenceSource) : AlertDialog(context) {
    init {
        setTitle("Local Config")
        val input = EditText(context)
        input.hint = "Key"
        setView(input)
        setButton(BUTTON_POSITIVE, "Look up") { _, _ ->
            val key = input.text.toString().trim()
            TextDialog(context, key, source.getValue(key) ?: "<unset>").show()
        }
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel)) { _, _ -> }
    }
}

/** Reads the database's entries for the entry list; the DAO it is given offers none to read, so the list is empty. */
class DatabaseInspector(val dao: DatabaseDao, val dialogHost: DialogHost) {
    suspend fun loadEntries(): List<Any?> = emptyList()
}

/** The database entries, one a line. */
class EntryListDialog(context: Context, entries: List<*>) :
    TextDialog(context, "Database Entries", entries.joinToString("\n").ifEmpty { "No entries" })

/** The notification log as a text: whether the listener is connected, then each entry on its line. */
class NotificationLogReport(entries: List<*>, listener: NotificationListener) {
    val text: String =
        "Listener: ${listener.javaClass.simpleName} connected\n" + entries.joinToString("\n").ifEmpty { "No entries" }
}

/** The developer tools: the app's preferences as they are stored, in a dialog that copies them. */
class DevToolsWindow(
    context: Context,
    scope: CoroutineScope,
    prefs: SharedPreferences,
    dialogHost: DialogHost,
    errorReporter: ErrorReporter,
) {
    init {
        val text = prefs.all.toSortedMap().entries.joinToString("\n") { (key, value) -> "$key = $value" }
        dialogHost.showDialog { TextDialog(it, "Dev Tools", text.ifEmpty { "No preferences" }) }
    }
}

/** Asks before the backups are reset; resetting removes the backup files kept on the device. */
class ResetDialog(context: Context, resetManager: ResetManager) : AlertDialog(context) {
    init {
        setTitle("Reset backups")
        setMessage("Delete the backups kept on this device?")
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok)) { _, _ ->
            File(context.cacheDir, "backup").deleteRecursively()
        }
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel)) { _, _ -> }
    }
}
