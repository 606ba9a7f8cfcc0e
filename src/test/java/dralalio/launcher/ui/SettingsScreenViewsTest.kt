package dralalio.launcher.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.TypedValue
import android.view.View
import app.core.SettingsLauncher
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.settings.SettingsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The custom views of the settings screen (settings_screen_default) as the started program's settings show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenViewsTest {

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theSettingsScreenDrawsItsToolbarAndRubberBandLayouts() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        SettingsLauncher().openSettings(home, null, SettingsScreen.HELP_AND_FEEDBACK)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = settings.findViewById<View>(R.id.toolbar_background)
        val band = settings.findViewById<View>(R.id.rubber_band_layout)
        val motion = settings.findViewById<View>(R.id.motion_layout)
        assertTrue(toolbar is SettingsToolbar && band is RubberBandLayout && motion is MotionLayoutRubberBandChild)
        for (view in listOf(toolbar, band, motion)) assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)
        // The toolbar draws its rounded shape filled with the theme's window background.
        val bitmap = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888)
        toolbar.draw(Canvas(bitmap))
        val background = TypedValue().also { settings.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
        assertEquals(Integer.toHexString(background.data), Integer.toHexString(bitmap.getPixel(toolbar.width / 2, toolbar.height / 2)))
    }
}
