package app.core

import android.content.Context
import dralalio.launcher.util.FileSaver
import java.io.File

/**
 * The block that saves a new file into a media collection on a background dispatcher: writer (a
 * block of the output stream) fills it, and the block gives the saved file.
 */
class SaveFileTask(
    private val context: Context,
    private val name: String,
    private val collection: MediaCollection,
    private val subfolder: String?,
    private val mimeType: String?,
    private val writer: suspend (Any?) -> Any?,
    completion: Any?,
    private val defaults: Int,
) : suspend (Any?) -> File {
    override suspend fun invoke(scope: Any?): File =
        FileSaver.save(context, name, collection, subfolder, mimeType) { output -> writer(output) }
}
