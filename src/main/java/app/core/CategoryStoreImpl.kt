package app.core

import android.content.Context
import android.widget.Toast
import dralalio.launcher.categorization.CategoriesDownloader
import dralalio.launcher.categorization.CategoryStore
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The app-category database as the server serves it (the newest cdb file at the CDN host that
 * CdbRequestConfigurer names), downloaded through the backend client and kept as that file in the app's files.
 */
class CategoryStoreImpl(private val context: Context, private val client: BackendClient) : CategoryStore {
    /** The downloaded database; absent until a download succeeds. */
    val file: File
        get() = File(context.filesDir, "apps.cdb")

    override suspend fun download(message: CharSequence): CategoriesDownloader.Outcome {
        // Called from the icon pack switch on the main thread, where the message shows.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        val url = RequestBuilder()
        CdbRequestConfigurer(0, System.currentTimeMillis()).configure(url)
        return try {
            val bytes = withContext(Dispatchers.IO) { client.execute(HttpRequest(url.build())) { it.body } }
            withContext(Dispatchers.IO) {
                val part = File(file.path + ".part")
                part.writeBytes(bytes)
                part.renameTo(file)
            }
            CategoriesDownloader.Outcome(true)
        } catch (e: ServerConnectionException) {
            CategoriesDownloader.Outcome(false)
        }
    }
}
