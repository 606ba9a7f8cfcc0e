package app.core

import android.content.Context
import dralalio.launcher.util.FileSaver
import java.io.OutputStream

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
    private val writer: Function2<*, *, *>,
    completion: Any?,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        FileSaver.save(context, name, collection, subfolder, mimeType) { output: OutputStream ->
            (writer as Function2<Any?, Any?, Any?>).invoke(output, continuation)
        }
}
