package dralalio.launcher.text

import app.core.FontFile
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Importing an own font is a Pro feature: on the started program without Pro, a chosen font file is not taken, and
 * the screen host opens the dialog that offers Pro instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class CustomFontLockTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun chosenFontFileIsRefusedWithoutPro() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        val fonts = koin.get<AppSettings>()
        val service = koin.get<app.core.FontSettings>() as FontLoader
        val screens = koin.get<app.core.ActionDispatcher7>() as app.core.ScreenTracker
        val before = service.currentFontType()
        assertNull(screens.getScreenState())
        val file = File("src/main/res/font/josefin_sans.ttf").copyTo(File(folder.root, "mine.ttf"))
        fonts.onFontFileSelected(FontFile(file))
        assertEquals(before, service.currentFontType())
        assertNotNull(screens.getScreenState())
    }
}
