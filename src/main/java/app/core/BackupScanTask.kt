package app.core

import android.content.Context
import android.os.Environment
import java.io.File

/** The block that lists the backups (".nlb" files) in the Downloads folder, the newest first; index is the lambda's slot. */
class BackupScanTask(private val index: Int, private val context: Context, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("DEPRECATION")
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return (downloads.listFiles() ?: emptyArray<File>())
            .filter { it.isFile && it.name.endsWith(".nlb") }
            .sortedByDescending { it.lastModified() }
    }
}
