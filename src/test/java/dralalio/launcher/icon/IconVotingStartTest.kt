package dralalio.launcher.icon

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.core.AppConfig
import app.core.PickedImageWallpaperSource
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The icon vote's results from the start: the app-icons sheet's results tile opens the vote's results page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class IconVotingStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theSheetsResultsTileOpensTheVotesResults() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        // The remote settings say the results are out (as the backend's configuration would).
        GlobalContext.get().get<AppConfig>().values["anycon_voting_show_results"] = "true"
        val image = folder.newFile("wallpaper.png")
        image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java,
            Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))).setup().get()
        editor.findViewById<View>(R.id.button_icon_pack).performClick()
        SheetRows.awaitSheet()
        val okay = editor.getString(R.string.button_okay)
        assertTrue(SheetRows.row(okay) == null)

        SheetRows.click(editor.getString(R.string.voting_results_subtitle))
        idleUntil { SheetRows.sheet() != null && SheetRows.row(okay) != null }

        assertTrue(SheetRows.texts().containsAll(listOf(editor.getString(R.string.anycons_voting_title),
            editor.getString(R.string.voting_results_subtitle), okay)))
        assertTrue(SheetRows.row(editor.getString(R.string.anycons)) == null)
    }
}
