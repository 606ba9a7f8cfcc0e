package app.core

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import dralalio.launcher.R

/** Shows the dialog that factory makes for the activity in front (the dialogs of a screen host such as ThemeShareController's). */
fun BatchSettings.showDialog(factory: (Context) -> Dialog) {
    val activity = ActivityTracker.currentActivity() ?: throw IllegalStateException("No activity to show the dialog in")
    factory(activity).show()
}

/**
 * The dialog that says a theme was made with a newer version of the app, with a button that opens the
 * app's page in the store to update it; made for the activity in front of the screen host [screen].
 */
class AppVersionDialog(@Suppress("UNUSED_PARAMETER") screen: BatchSettings) : AlertDialog(ActivityTracker.currentActivity()) {
    init {
        setTitle(R.string.theme_import_failed_title)
        setMessage(context.getText(R.string.theme_import_failed_cause_newer_app_version))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getText(R.string.update_prompt_positive)) { _, _ ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            AppUtils.startActivitySafely(intent, context, null)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(android.R.string.cancel)) { _, _ -> }
    }
}
