package dralalio.launcher.icon

import android.app.AlertDialog
import android.content.ContentUris
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.room.util.performBlocking
import app.core.ActivityTask
import app.core.SearchScreen
import app.core.TaskRunner
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Export icons as PNG from the start: the debug task's secret command (/run_debug_task) opens the debug menu's
 * "export cached icons" dialog, which saves the App table's cached icons as PNG files into Pictures/AppIcons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class IconExportStartTest {
    @After
    fun tearDown() = AppStart.reset()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDebugTaskExportsTheCachedIconsAsPngFiles() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val database = GlobalContext.get().get<Database>()
        // The start stores the three installed apps' rows off the main thread; the export reads them too.
        idleUntil { performBlocking(database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM App").use { it.step(); it.getLong(0) } } >= 3L }
        // Two apps' cached icons (48x48 and 30x60) and one row whose icon bytes are no image.
        for ((id, icon) in listOf(1 to png(48, 48), 2 to png(30, 60), 3 to byteArrayOf(1, 2, 3))) {
            performBlocking(database, false, true) { connection ->
                connection.prepare("INSERT OR REPLACE INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code," +
                    " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank," +
                    " section_label) VALUES (?, ?, 'Main', 0, 0, ?, 0, 0, 0, 0, 0, ?, '', 0, 0, 0, 0, '#')").use {
                    it.bindLong(1, 1000L + id); it.bindText(2, "org.example.app$id"); it.bindBlob(3, icon); it.bindText(4, "App $id")
                    it.step()
                }
            }
        }
        val search = GlobalContext.get().get<SearchScreen>()
        search.logSearchOpened(3)
        shadowOf(Looper.getMainLooper()).idle()
        TaskRunner(4, ActivityTask("/run_debug_task", home, search, null, null)).run()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var text: TextView? = null
        idleUntil {
            text = ShadowDialog.getLatestDialog()?.findViewById(R.id.header_text_view)
            text?.text?.startsWith("Saved") == true
        }
        val sizes = HashMap<String, String>()
        home.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            while (it.moveToNext()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
                val bitmap = home.contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
                assert(it.getString(2).startsWith("Pictures/AppIcons/"))
                sizes[it.getString(1).substringBefore('-')] = "${bitmap.width}x${bitmap.height}"
            }
        }
        assertEquals(mapOf("App 1" to "48x48", "App 2" to "30x60"), sizes)
        // Skipped: the row whose bytes are no image, and the three installed apps' own App rows (no icon cached in them).
        assertEquals("Saved 2 icons, skipped 4", text!!.text.toString())
    }

    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
}
