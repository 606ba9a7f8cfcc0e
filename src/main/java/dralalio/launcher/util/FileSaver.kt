package dralalio.launcher.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.core.MediaCollection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Saves a new file into a shared media collection (Downloads or Pictures, in subfolder when given)
 * and has writer fill it. From Android 10 the file goes through the media store; before that it is
 * written to the public folder directly.
 */
object FileSaver {

    /** The file could not be made or written. */
    class FileSaveException(message: String?, cause: Throwable? = null) : Exception(message, cause)

    @JvmStatic
    @Throws(FileSaveException::class)
    inline fun save(context: Context, name: String, collection: MediaCollection, subfolder: String?, mimeType: String?, writer: (OutputStream) -> Unit): File {
        val directory = when (collection) {
            MediaCollection.PICTURES -> Environment.DIRECTORY_PICTURES
            MediaCollection.DOWNLOADS -> Environment.DIRECTORY_DOWNLOADS
        }
        val relativePath = if (subfolder == null) directory else directory + File.separator + subfolder
        @Suppress("DEPRECATION")
        var file = File(File(Environment.getExternalStorageDirectory(), relativePath), name)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    if (mimeType != null) put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(collection.contentUri, values) ?: throw FileSaveException("Could not create $name.")
                try {
                    val output = resolver.openOutputStream(uri) ?: throw FileSaveException("Could not open $name.")
                    output.use(writer)
                } catch (e: Exception) {
                    resolver.delete(uri, null, null)
                    throw e
                }
                // The media store may have named the file otherwise (a name already taken): its row tells where it is.
                @Suppress("DEPRECATION")
                resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                    if (it.moveToFirst() && !it.isNull(0)) file = File(it.getString(0))
                }
            } else {
                file.parentFile?.mkdirs()
                FileOutputStream(file).use(writer)
            }
        } catch (e: IOException) {
            throw FileSaveException(e.message, e)
        } catch (e: SecurityException) {
            throw FileSaveException(e.message, e)
        }
        return file
    }
}
