package dralalio.launcher.text

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import app.core.BillingRepositoryImpl
import app.core.PickedImageWallpaperSource
import app.core.PurchasedState
import app.core.StateEnum
import app.core.TermsMigrationController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A font file of the user's, picked from the theme editor's font chooser ("Add font", "Choose font file") with Pro, and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class FontFilePickStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    /** A picked file that is no font is refused with the invalid-font error; a font becomes the font, and the hybrid-mode dialog follows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedFileIsRefusedUnlessItIsAFontWhichBringsTheHybridModeDialog() {
        val editor = openEditor()
        val fonts = GlobalContext.get().get<app.core.FontSettings>() as FontLoader
        // Files that the app's file provider hands out (as a file manager hands out its files).
        val downloads = File(editor.cacheDir, "themes").apply { mkdirs() }

        val notes = File(downloads, "notes.ttf").apply { writeText("not a font") }
        pick(editor, notes)
        assertTrue(awaitDialog(editor.getString(R.string.error_font_invalid)).isShowing)
        assertTrue(fonts.currentFontType() != FontLoader.FONT_TYPE_CUSTOM)
        ShadowDialog.getLatestDialog().dismiss()

        pick(editor, File("src/main/res/font/josefin_sans.ttf").copyTo(File(downloads, "mine.ttf")))
        assertTrue(awaitDialog(editor.getString(R.string.font_hybrid_mode_description)).isShowing)
        assertEquals(FontLoader.FONT_TYPE_CUSTOM, fonts.currentFontType())
    }

    /** A font file of the user's in the font chooser, long pressed, is removed once its removal is confirmed (DialogAction 5). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFontFileOfTheUsersIsRemovedOnceItsRemovalIsConfirmed() {
        val editor = openEditor()
        // A font file of the user's, imported as a picked one is.
        val file = app.core.FontImporter.importFont(GlobalContext.get().get<AppSettings>().fileImporter,
            File("src/main/res/font/josefin_sans.ttf").inputStream(), "mine.ttf")
        editor.findViewById<View>(R.id.button_fonts).performClick()
        SheetRows.awaitSheet()
        idleUntil { SheetRows.row("Mine") != null }
        (SheetRows.row("Mine") ?: throw AssertionError(SheetRows.texts().toString())).performLongClick()
        awaitDialog("Mine").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !file.exists() }
        assertTrue(!file.exists())
    }

    /** The started program with the terms accepted and Pro bought (through the billing stand-in), and the theme editor. */
    private fun openEditor(): ThemeEditorActivity {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        koin.get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        koin.get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Robolectric.buildActivity(ThemeEditorActivity::class.java,
            Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))).setup().get()
    }

    /** Opens the font chooser, "Add font", "Choose font file", and answers the file picker with [file]. */
    private fun pick(editor: ThemeEditorActivity, file: File) {
        editor.findViewById<View>(R.id.button_fonts).performClick()
        SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.dialog_font_add_font))
        awaitDialog(editor.getString(R.string.font_add_custom_font)).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil { started = shadowOf(editor).nextStartedActivityForResult; started != null }
        assertEquals(Intent.ACTION_GET_CONTENT, started!!.intent.action)
        val uri = FileProvider.getUriForFile(editor, "dralalio.launcher.fileprovider", file)
        shadowOf(editor).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The newest dialog, once it is showing and shows [text]. */
    private fun awaitDialog(text: String): AlertDialog {
        var dialog: AlertDialog? = null
        idleUntil {
            dialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && shows(it.window!!.decorView, text) }
            dialog != null
        }
        return dialog ?: throw AssertionError("no dialog shows $text")
    }

    private fun shows(view: View, text: String): Boolean = view is TextView && view.text.toString().contains(text) ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }
}
