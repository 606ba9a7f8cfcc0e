package dralalio.launcher.backup

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.core.ActivityTracker
import app.core.AdvancedSettingsScreen
import app.core.BackupRestorer
import app.core.BillingRepositoryImpl
import app.core.PickDocumentContinuation
import app.core.PurchasedState
import app.core.TypedAction
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.savesystem.DatabaseStartTest
import dralalio.launcher.ui.SheetRows
import java.security.Permission
import java.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The settings' backup from the program's start: the backup page's Create writes a `.nlb` file into Downloads through
 * the media store, and the restore page's picker puts such a file back on a fresh start, or refuses a damaged one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class BackupStartTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val settings get() = context.getSharedPreferences("dralalio.launcher_preferences", 0)

    @Before
    fun setUp() {
        // Robolectric inflates a dialog's layout on the application, which it leaves without the manifest's theme.
        context.setTheme(R.style.DefaultTheme)
        // The device's media store keeps files of any type in Downloads; Robolectric's asks the type table.
        shadowOf(MimeTypeMap.getSingleton()).apply {
            clearMappings()
            addExtensionMimeTypeMapping("nlb", "application/octet-stream")
            addExtensionMimeTypeMapping("txt", "text/plain")
        }
    }

    @After
    fun tearDown() {
        System.setSecurityManager(null)
        AppStart.reset()
    }

    /** Runs the main looper until [done] holds (the backup's file work runs off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            // The looper's clock goes on too: the backup's result shows at least 1.5 s after it started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; on screen: " + dialogTexts())
    }

    /** The texts of the dialog and the sheet on screen (the start's terms thank-you dialog may show over the sheet). */
    private fun dialogTexts(): List<CharSequence> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return SheetRows.texts()
        fun texts(view: View): List<CharSequence> = if (view is TextView) listOf(view.text) else if (view is ViewGroup)
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        return texts(dialog.window!!.decorView) + SheetRows.texts()
    }

    private fun dialogShows(text: Int) = dialogTexts().any { it.contains(context.getString(text)) }

    /** The newest file in Downloads. */
    private fun newestDownload(): Uri = context.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!.use {
        it.moveToLast()
        Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.getString(0))
    }

    /**
     * Creates a backup as the user does (the Advanced screen's backup row opens the backup page, its Create tile makes
     * the backup), and gives the file it wrote into Downloads.
     */
    private fun createBackup(restorer: BackupRestorer): Uri {
        TypedAction(4, AdvancedSettingsScreen(context, null, null, null, restorer, null, null)).run()
        idleUntil { dialogShows(R.string.create_backup) }
        SheetRows.click(context.getString(R.string.create_backup))
        idleUntil { dialogShows(R.string.backup_creation_successful_dialog_title) }
        return newestDownload()
    }

    /** Puts a file named [name] with [bytes] into Downloads. */
    private fun download(name: String, bytes: ByteArray): Uri {
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) })!!
        context.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }

    /**
     * Picks [document] in the picker that the restore page's button opens, closes the dialog that ends the restore
     * (the one showing [endText]), and gives what ended the run, if anything did.
     */
    private fun restore(restorer: BackupRestorer, document: Uri, endText: String): Throwable? {
        var ended: Throwable? = null
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e -> ended = e }) {
            PickDocumentContinuation(restorer, 0).invokeSuspend()
        }
        val activity = ActivityTracker.currentActivity() as Activity
        idleUntil { ended != null || shadowOf(activity).peekNextStartedActivityForResult() != null }
        ended?.let { throw it }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        idleUntil { dialogTexts().any { it.contains(endText) } }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        return ended
    }

    @Test
    fun createABackupWritesAnNlbFileToDownloads() {
        val backup = createBackup(DatabaseStartTest.start(BackupRestorer::class.java))
        context.contentResolver.query(backup, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            assertTrue(it.moveToFirst() && it.getString(0).endsWith(".nlb"))
        }
        val header = context.contentResolver.openInputStream(backup)!!.use { it.readNBytes(3) }
        assertEquals("nlb", String(header))
    }

    @Test
    fun theNewBackupIsSharedFromTheSuccessPage() {
        createBackup(DatabaseStartTest.start(BackupRestorer::class.java))
        val share = context.getString(R.string.share_backup)
        // The success page's "Share backup" opens the share sheet, whose own "Share backup" tile (below its title)
        // hands the file on.
        SheetRows.click(share)
        idleUntil { dialogShows(R.string.backup_share_dialog_keep_it_private_title) }
        val activity = ActivityTracker.currentActivity() as Activity
        fun tiles(view: View): List<View> = if (view is TextView && view.text == share) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tiles(g.getChildAt(it)) } }.orEmpty()
        var tile = tiles(SheetRows.sheet()!!).last()
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(stream.toString(), stream.lastPathSegment!!.endsWith(".nlb"))
    }

    @Test
    fun theShareSheetsUploadHandsTheBackupToTheCloudAppOnEveryTap() {
        // Google Drive takes the backup's share intent, so the share sheet offers "Upload backup".
        val drive = ComponentName("com.google.android.apps.docs", "com.google.android.apps.docs.Upload")
        shadowOf(context.packageManager).addActivityIfNotPresent(drive)
        shadowOf(context.packageManager).addIntentFilterForActivity(drive, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/octet-stream")
        })
        createBackup(DatabaseStartTest.start(BackupRestorer::class.java))
        SheetRows.click(context.getString(R.string.share_backup))
        idleUntil { dialogShows(R.string.upload_backup) }
        val activity = ActivityTracker.currentActivity() as Activity
        for (tap in 1..2) {
            SheetRows.click(context.getString(R.string.upload_backup))
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(drive.packageName, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.`package`)
        }
    }

    @Test
    fun unpaidTheSuccessPageOffersProAndOpensThePurchaseScreenButNotOnceProIsBought() {
        val restorer = DatabaseStartTest.start(BackupRestorer::class.java)
        val pro = context.getString(R.string.backup_creation_successful_item_backup_pro_title)
        createBackup(restorer)
        // Unpaid (the billing stand-in's answer): the success page's Pro tile opens the purchase screen.
        SheetRows.click(pro)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PurchaseProActivity::class.java.name, started.component!!.className)
        SheetRows.sheet()?.let { SheetRows.clickPositive() }
        idleUntil { SheetRows.sheet() == null }
        // The test's own purchase, through the billing stand-in: the next backup's page offers no Pro.
        GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        createBackup(restorer)
        assertNull(SheetRows.row(pro))
        assertTrue(SheetRows.texts().contains(context.getString(R.string.share_backup)))
    }

    @Test
    fun aBackupFileRestoresTheSettingsOnAFreshStart() {
        val restorer = DatabaseStartTest.start(BackupRestorer::class.java)
        settings.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit()
        val backup = createBackup(restorer)
        // A fresh start: the setting is gone.
        settings.edit().clear().commit()
        val fresh = DatabaseStartTest.restart(BackupRestorer::class.java)
        // The restore ends the process; the test keeps its own.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        assertEquals("exit 0", restore(fresh, backup, context.getString(R.string.backup_restore_successful))?.message)
        // The next process reads the restored preferences file.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        DatabaseStartTest.restart(BackupRestorer::class.java)
        assertTrue(settings.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false))
    }

    @Test
    fun aDamagedBackupFileIsRefused() {
        val restorer = DatabaseStartTest.start(BackupRestorer::class.java)
        val whole = context.contentResolver.openInputStream(createBackup(restorer))!!.use { it.readBytes() }
        settings.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit()
        // Sixteen bytes in the middle of the file are changed.
        val damaged = download("Damaged.nlb", whole.copyOf().also { for (i in 0 until 16) it[it.size / 2 + i]++ })
        // The invalid-file failure: its dialog, and the process goes on with the settings it had.
        assertNull(restore(restorer, damaged, context.getString(R.string.backup_restore_failed_cause_invalid_file)))
        assertTrue(settings.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false))
    }

    @Test
    fun aDocumentNotNamedNlbIsNotRestored() {
        val restorer = DatabaseStartTest.start(BackupRestorer::class.java)
        val notes = download("notes.txt", "nlb".toByteArray())
        val refusal = context.getString(R.string.backup_restore_failed_cause_invalid_extension, "notes.txt", ".nlb")
        assertNull(restore(restorer, notes, refusal))
    }

    @Test
    fun aFileOfAnotherFormatAsksForAnUpdate() {
        val restorer = DatabaseStartTest.start(BackupRestorer::class.java)
        val zip = download("Other.nlb", byteArrayOf(0x50, 0x4b, 3, 4, 20, 0))
        assertNull(restore(restorer, zip, context.getString(R.string.backup_restore_failed_cause_invalid_version)))
    }
}
