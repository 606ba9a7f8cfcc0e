package dralalio.launcher.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.core.PickedImageWallpaperSource
import app.core.StateEnum
import app.core.TermsMigrationController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.text.FontLoader
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared sheets' choices as other parts' screens open them from the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class SheetChoiceJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    /** The font sheet's "Font size" opens the scale list (FontScaleAction); the picked scale is stored (its close action). */
    @Test
    fun aPickedFontSizeIsStored() {
        val editor = openEditor()
        val fonts = GlobalContext.get().get<app.core.FontSettings>() as FontLoader
        editor.findViewById<View>(R.id.button_fonts).performClick()
        val fontSheet = SheetRows.awaitSheet()
        SheetRows.click(editor.getString(R.string.dialog_font_scaling_title))
        idleUntil { SheetRows.sheet().let { it != null && it !== fontSheet } }
        SheetRows.click(editor.getString(R.string.font_scale_large))
        // The list takes its pick as it closes (a back press).
        editor.onBackPressedDispatcher.onBackPressed()
        idleUntil { fonts.readScale() != 1f }
        assertEquals(1.15f, fonts.readScale(), 0f)
    }

    /** The started program with the terms accepted, and the theme editor on a picked image (its font button opens the font sheet). */
    private fun openEditor(): ThemeEditorActivity {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))
        return Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().get()
    }
}
