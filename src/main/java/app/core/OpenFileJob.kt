package app.core

import android.net.Uri
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch

/**
 * A file that the manifest routes to the home screen (VIEW of a document), with what ServiceBundle holds for it: a
 * backup (".nlb") is restored once the user confirms it, a theme (".nlt") is imported, and any other file gets the
 * unknown-type dialog (DialogFlowLambda 25), all by the name the document's provider gives it.
 */
fun ServiceBundle.openFile(activity: HomeActivity, uri: Uri) {
    fourth.launch {
        val name = PickedDocument.getUninterruptibly(activity, uri)?.resolvedRef ?: uri.lastPathSegment.orEmpty()
        when {
            name.endsWith(".nlb") -> (second as BackupRestorer).restoreBackup(uri, true)
            name.endsWith(".nlt") -> third?.importThemeFromUri(activity, uri)
            else -> ActionDispatcher7.dispatch(first, DialogFlowLambda(25, activity) as ActionFunction)
        }
    }
}
