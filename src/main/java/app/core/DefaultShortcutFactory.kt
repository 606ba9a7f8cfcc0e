package app.core

import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation

/** Lists the activities that make shortcuts, and makes a shortcut from a picked one (it does not suspend). */
class DefaultShortcutFactory(val context: Context) {
    fun entries(): List<*> = context.packageManager.queryIntentActivities(Intent(Intent.ACTION_CREATE_SHORTCUT), 0)

    fun createShortcut(item: Any?, options: Any?, continuation: Continuation<*>): Any? = CreatedShortcut(item, options)
}
