/*
 * Builds a backup as another device would have made it and checks what the restore screen reports
 * when another app hands it over. backupFromAnotherDevice creates an SQLite database with the
 * schema strings from Database_Impl, fills its App and Widget tables, and zips it with
 * backup_info.json through BackupManager's encrypting stream. It then writes the result to a
 * Downloads entry of the media store and returns that entry's Uri. The test resolves the restore
 * action to RestoreActivity and starts it with that Uri. It then pumps the main looper until two
 * dialogs that belong to RestoreActivity are shown and compares their messages.
 */
package dralalio.launcher.backup

import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.core.BackupManager
import app.core.CipherParams
import app.core.RestoreActivity
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.savesystem.Database_Impl
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** A backup that another app hands over (the manifest routes it to RestoreActivity) reports what this device lacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class RestoreReportStartTest {
    /**
     * Read again on each access, so it is always the application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Undoes the program's start after each test, so the next test's activity starts it
        // afresh.
        AppStart.reset()
    }

    /** A backup made on another device: Mail (installed here) and Bank on its home screen, Maps' and Weather's widgets. */
    private fun backupFromAnotherDevice(): Uri {
        val database = File(context.cacheDir, "other-device.db")
        SQLiteDatabase.openOrCreateDatabase(database, null).use { db ->
            ReflectionHelpers.getStaticField<Array<String>>(Database_Impl::class.java, "SCHEMA").forEach(db::execSQL)
            // withIndex gives the row ids 0 and 1. For example, Bank becomes id 1 with class
            // org.example.bank.Main and normalized label bank.
            for ((id, app) in listOf("org.example.mail" to "Mail", "org.example.bank" to "Bank").withIndex()) {
                // Only the id, names and labels are bound. The other columns are fixed values: an
                // empty icon blob, version code 1, and zero dates, counters and flags.
                db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, " +
                    "added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank) " +
                    "VALUES (?, ?, ?, 0, 0, x'', 0, 1, 0, 0, 0, ?, ?, 0, 0, 0, 0)",
                    arrayOf(id, app.first, app.first + ".Main", app.second, app.second.lowercase()))
            }
            // Each widget's index serves as both its row id and its widget_id, and every widget is
            // 1 by 1 in size.
            for ((id, widget) in listOf("org.example.maps" to "Maps", "org.example.weather" to "Weather").withIndex()) {
                db.execSQL("INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, alignment, " +
                    "label, normalized_label, flags) VALUES (?, ?, ?, 0, 0, ?, 1, 1, 0, ?, ?, 0)",
                    arrayOf(id, widget.first, widget.first + ".Widget", id, widget.second, widget.second.lowercase()))
            }
        }
        // The device's media store keeps files of any type in Downloads; Robolectric's asks the type table.
        shadowOf(MimeTypeMap.getSingleton()).apply {
            clearMappings()
            // After the table is cleared, only the nlb extension has a type, so the insert of
            // Other.nlb below finds one.
            addExtensionMimeTypeMapping("nlb", "application/octet-stream")
        }
        // The !! fails the test at once if the media store refuses the entry.
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "Other.nlb") })!!
        // The zip is written through BackupManager.encryptStream with CipherParams(2, false), so
        // both entries reach the media store entry only through that stream.
        context.contentResolver.openOutputStream(uri)!!.use { out ->
            ZipOutputStream(BackupManager.encryptStream(CipherParams(2, false), out)).use { zip ->
                zip.putNextEntry(ZipEntry("backup_info.json"))
                // The info entry is just an empty JSON object.
                zip.write("{}".toByteArray())
                zip.putNextEntry(ZipEntry("launcher.db"))
                // The database file is copied byte for byte as the launcher.db entry.
                database.inputStream().use { it.copyTo(zip) }
            }
        }
        // This Uri becomes the data of the restore intent.
        return uri
    }

    @Test
    fun aBackupHandedOverByAnotherAppReportsTheMissingAppAndWidget() {
        val intent = Intent("dralalio.launcher.action.RESTORE_BACKUP", backupFromAnotherDevice())
        // Resolving the intent through the package manager checks the manifest's routing. The !!
        // fails the test if nothing handles the action.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(RestoreActivity::class.java.name, target.name)
        // setup takes the activity through create, start and resume.
        Robolectric.buildActivity(RestoreActivity::class.java, intent).setup()
        // The restore's own messages (the start may show a dialog of its own on the home screen).
        fun problems() = ShadowDialog.getShownDialogs().filter { dialog ->
            generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it is RestoreActivity }
        }
        // Polls at most 300 rounds, each advancing the looper clock by 20 ms and sleeping 20 ms of
        // real time, which is about 6 s in all. The loop leaves as soon as two of the restore's
        // dialogs are shown. Dialogs are matched by walking each dialog's baseContext chain to a
        // RestoreActivity.
        for (i in 0 until 300) {
            if (problems().size >= 2) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Each message is read from the dialog's standard android.R.id.message view.
        val messages = problems().map { it.findViewById<TextView>(android.R.id.message).text.toString() }
        // The apps' problem, then the widgets'; what is installed here is not named.
        assertEquals(listOf("Bank", "Weather"), messages)
    }
}
