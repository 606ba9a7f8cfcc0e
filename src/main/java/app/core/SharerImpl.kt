/*
 * Builds a plain-text send intent with this package's store link, then opens the system chooser
 * titled with the app name.
 */
package app.core

import android.content.Context
import android.content.Intent
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.Unit

/** Shares the app's store link through the system's share sheet. */
class SharerImpl(private val context: Context) {

    fun shareApp(continuation: Continuation<*>): Any? {
        val link = "https://play.google.com/store/apps/details?id=" + context.packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        // The context may not be an activity, and starting an activity from one without NEW_TASK
        // throws.
        val chooser = Intent.createChooser(send, context.getString(R.string.app_name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
        return Unit
    }
}
