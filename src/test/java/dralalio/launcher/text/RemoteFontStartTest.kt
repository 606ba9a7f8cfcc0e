/*
 * Starts the whole program against a local server that serves a folder of font files, then drives
 * the theme editor's font sheet to pick a remote font and checks that the loader switched to it.
 * The font files are written under served/<host>/fonts before BackendStandIn starts.
 * ServerHosts.PROPERTY is set to the server's base before HomeActivity starts. The terms are
 * accepted and Pro is bought before the editor is built. tearDown clears the property and resets
 * the app start.
 */
package dralalio.launcher.text

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import app.core.BillingRepositoryImpl
import app.core.PickedImageWallpaperSource
import app.core.PurchasedState
import app.core.ServerHosts
import app.core.StateEnum
import app.core.TermsMigrationController
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.devserver.BackendStandIn
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.editor.ThemeEditorTest.Companion.idleUntil
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The remote fonts of the font chooser (the theme editor's font button, "See all") on the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class RemoteFontStartTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        // Clearing the property keeps later tests in the same JVM from being pointed at the closed
        // server.
        System.clearProperty(ServerHosts.PROPERTY)
        AppStart.reset()
    }

    /**
     * "See all" lists the remote fonts, each fetched from the asset host; with Pro (bought through the billing
     * stand-in), the one picked there becomes the typeface that the labels are drawn in.
     */
    @Test
    fun aRemoteFontIsPickedAndDrawn() {
        // The files sit under a directory named for the asset host, inside the folder that the
        // server is started on.
        val served = File(folder.root, "served/assets.homescreen.example/fonts")
        // Splitting on spaces yields family/variant paths such as kalam/regular, and every one
        // gets a copy of the same bundled font. Because of that, whichever entry is picked loads
        // as a real typeface.
        for (file in ("fuzzy-bubbles/regular gaegu/700 kalam/regular lexend/regular manrope/500 manrope/600 merienda/regular " +
                "montserrat/regular nothing-you-could-do/regular nunito/regular pangolin/regular righteous/regular " +
                "sour-gummy/regular sour-gummy/500 tsukimi-rounded/regular tsukimi-rounded/600 tsukimi-rounded/700").split(" ")) {
            File("src/main/res/font/josefin_sans.ttf").copyTo(File(served, "$file.ttf"))
        }
        // use closes the server when the block ends, including when an assertion inside it fails.
        BackendStandIn.start(File(folder.root, "served")).use { servers ->
            System.setProperty(ServerHosts.PROPERTY, servers.base)
            // Started only after the property is set, so the program begins with the server's base
            // already in place.
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            val koin = GlobalContext.get()
            koin.get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
            koin.get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
            val image = folder.newFile("wallpaper.png")
            // A 36 by 64 blue PNG is the picked wallpaper that the editor's intent carries.
            image.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java,
                Intent().putExtra("arg_wallpaper_source", PickedImageWallpaperSource(Uri.fromFile(image)))).setup().get()
            val fonts = koin.get<app.core.FontSettings>() as FontLoader

            editor.findViewById<View>(R.id.button_fonts).performClick()
            SheetRows.awaitSheet()
            SheetRows.click(editor.getString(R.string.button_see_all))
            // The rows come from the fetched list, so the test idles until the Kalam row exists
            // before clicking it.
            idleUntil { SheetRows.row("Kalam") != null }
            SheetRows.click("Kalam")
            // The font is applied asynchronously. Waiting for both the remote type and a
            // non-default typeface means the download and the load have both finished.
            idleUntil { fonts.currentFontType() == FontLoader.FONT_TYPE_REMOTE && fonts.labelTypeface !== Typeface.DEFAULT }

            // The stored id joins family and variant with a colon, while the cached file checked
            // below joins them with a dash.
            assertEquals("kalam:regular", fonts.preferences.getString(FontLoader.KEY_REMOTE_FONT_ID, null))
            assertNotSame(Typeface.DEFAULT, fonts.labelTypeface)
            // The downloaded font is kept in the app's files directory under remote_fonts.
            assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "remote_fonts/kalam-regular.ttf").exists())
        }
    }
}
