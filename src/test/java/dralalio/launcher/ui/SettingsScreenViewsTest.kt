/*
 * Draws the program's custom views on real screens, with NATIVE graphics so that draw writes real
 * pixels into bitmaps. Each test sets up HomeActivity and opens one screen. The first opens the
 * settings screen through SettingsLauncher. The second opens a report sheet through ReportHandler.
 * The third opens the what's-new video through a search command task. Each test finds its custom
 * views, checks that they are shown with a positive size, then draws them and checks chosen
 * pixels.
 */
package dralalio.launcher.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.TypedValue
import android.view.View
import app.core.ReportHandler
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
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The first commit's custom views as the started program's screens show them: the settings screen's, a sheet's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenViewsTest {

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theSettingsScreenDrawsItsToolbarAndRubberBandLayouts() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Robolectric records the started intent rather than opening the screen, and the next line
        // builds SettingsActivity from that recorded intent.
        SettingsLauncher().openSettings(home, null, SettingsScreen.HELP_AND_FEEDBACK)
        // visible() attaches the window, without which isShown is false and the views are not laid
        // out.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = settings.findViewById<View>(R.id.toolbar_background)
        val band = settings.findViewById<View>(R.id.rubber_band_layout)
        val motion = settings.findViewById<View>(R.id.motion_layout)
        assertTrue(toolbar is SettingsToolbar && band is RubberBandLayout && motion is MotionLayoutRubberBandChild)
        // Each of the three views must be shown with a width and height above zero; the view's
        // toString is the failure message.
        for (view in listOf(toolbar, band, motion)) assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)
        // The toolbar draws its rounded shape filled with the theme's window background.
        val bitmap = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888)
        toolbar.draw(Canvas(bitmap))
        // resolveAttribute with resolveRefs true fills data with the color that windowBackground
        // resolves to; both sides are compared as hex strings, so a failure shows the ARGB values.
        val background = TypedValue().also { settings.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
        // The center pixel lies inside the rounded shape, far from its corners.
        assertEquals(Integer.toHexString(background.data), Integer.toHexString(bitmap.getPixel(toolbar.width / 2, toolbar.height / 2)))
    }

    /** A sheet page over the home screen (the purchase report's first question) draws its rounded top and its two buttons. */
    @Test
    fun aSheetOverTheHomeScreenDrawsItsRoundedTopAndItsButtons() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val reporter = GlobalContext.get().get<ReportHandler>(ReportHandler::class)
        // The report runs in a coroutine on the main dispatcher, which under Robolectric
        // progresses as the main looper idles, as awaitSheet makes it do.
        GlobalScope.launch(Dispatchers.Main) { reporter.reportAttachFailure(home, null, null, View(home)) }
        val sheet = SheetRows.awaitSheet()
        val top = sheet.findViewById<View>(R.id.container)
        // view returns null when no match is found, so !! fails here instead of in the type check.
        val primary = SheetRows.view { it.id == R.id.button_primary }!!
        val secondary = SheetRows.view { it.id == R.id.button_secondary }!!
        assertTrue(top is BackgroundRoundedTopView && primary is ButtonDefaultBackground && secondary is ButtonOnBackground)
        for (view in listOf(top, primary, secondary)) assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)
        // The sheet's top corners are cut round (left clear), its bottom ones are not; each button draws its background.
        val drawn = Bitmap.createBitmap(top.width, top.height, Bitmap.Config.ARGB_8888).also { top.draw(Canvas(it)) }
        // ushr 24 keeps the alpha byte of the ARGB pixel: 0 at the top-left corner means clear,
        // and 0xFF at the bottom-left corner means opaque.
        assertEquals(0, drawn.getPixel(0, 0) ushr 24)
        assertEquals(0xFF, drawn.getPixel(0, top.height - 1) ushr 24)
        for (button in listOf(primary, secondary)) {
            val face = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
            // A center alpha above zero shows that the button painted its face.
            assertTrue("$button", face.getPixel(button.width / 2, button.height / 2) ushr 24 != 0)
        }
    }

    /** The what's-new video screen (secret command /show_whats_new) shows and draws its loader while the video loads. */
    @Test
    fun theWhatsNewVideoScreenDrawsItsLoaderWhileTheVideoLoads() {
        val started = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = started.get()
        // SearchScreen comes from the Koin app's resolver through its class lookup key, the same
        // instance the command task is given below.
        val search = (app.core.CoroutineLauncher.getKoinApp().resolverHolder.resolver as app.core.DependencyResolver)
            .resolve(app.core.ClassLookup.lookupKey(app.core.SearchScreen::class.java), null, null) as app.core.SearchScreen
        search.logSearchOpened(3)
        shadowOf(Looper.getMainLooper()).idle()
        // run is called directly, so the command's task runs on the test thread with home and
        // search.
        app.core.TaskRunner(4, app.core.ActivityTask("/show_whats_new", home, search, null, null)).run()
        // Lets the dialog the command asked for show before the latest-dialog lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The player has no video yet (nothing serves it): the loader fades in and stays.
        var loader: View? = null
        // Up to 200 rounds of 20 ms looper time, about 4 s, looking for the video fragment's
        // loader at full alpha.
        for (i in 0 until 200) {
            loader = home.supportFragmentManager.fragments.firstOrNull { it is app.core.FullScreenVideoFragment }
                ?.view?.findViewById(R.id.loading_animation_view)
            // Leaves the loop only at alpha 1; otherwise loader keeps the last lookup, which may
            // be null.
            if (loader != null && loader.alpha == 1f) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        // A loader that was never found is null and fails this cast.
        val shown = loader as LoadingAnimationView
        assertTrue("${shown.isShown} ${shown.width} ${shown.alpha}", shown.isShown && shown.width > 0 && shown.alpha == 1f)
        val drawn = Bitmap.createBitmap(shown.width, shown.height, Bitmap.Config.ARGB_8888).also { shown.draw(Canvas(it)) }
        // Passes if any pixel has nonzero alpha; index it maps to x = it % width, y = it / width,
        // so with width 100 index 250 is (50, 2).
        assertTrue((0 until shown.width * shown.height).any { drawn.getPixel(it % shown.width, it / shown.width) ushr 24 != 0 })
        // Takes home through pause, stop and destroy before the teardown resets AppStart.
        started.pause().stop().destroy()
    }
}
