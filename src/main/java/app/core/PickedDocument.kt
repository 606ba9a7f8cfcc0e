package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * A document that the system picker handed back, by the name its provider shows for it
 * ([resolvedRef]); BackupRestorer restores only documents named like a backup (".nlb").
 */
class PickedDocument(@JvmField val resolvedRef: String) {
    companion object {
        /**
         * The document at [uri] as its provider names it (a file URI by its file's name), or null when the provider
         * gives no name.
         */
        fun getUninterruptibly(context: Context, uri: Uri): PickedDocument? =
            if (uri.scheme == ContentResolver.SCHEME_FILE) uri.lastPathSegment?.let { PickedDocument(it) }
            else context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) PickedDocument(cursor.getString(0)) else null
            }
    }
}
