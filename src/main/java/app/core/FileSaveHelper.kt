package app.core

import android.content.Context
import dralalio.launcher.util.FileSaver
import java.io.File
import java.io.OutputStream

/** Saving a new file into a media collection with a suspending writer (FileSaveContinuation is its frame). */
object FileSaveHelper {
    /** FileSaver.save, whose writer may suspend: writer fills the new file, which is given back. */
    @JvmStatic
    @Throws(FileSaver.FileSaveException::class)
    suspend fun saveFile(
        context: Context,
        name: String,
        collection: MediaCollection,
        subfolder: String?,
        mimeType: String?,
        writer: suspend (OutputStream) -> Unit,
    ): File = FileSaver.save(context, name, collection, subfolder, mimeType) { output -> writer(output) }
}
