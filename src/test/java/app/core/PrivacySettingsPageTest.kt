/*
 * Sets up a HomeActivity under Robolectric with the app's Application class. It builds a
 * PrivacyController from a UsageReporter and a SharedPreferenceStore over one private preferences
 * file, a ConsentStore whose methods do nothing, and a scope on the unconfined dispatcher. The
 * test dispatches a PrivacyPageAction of kind 5, clicks through the sheets with the SheetRows
 * helpers, and reads the stored switch from that same file. AppStart.reset runs after each test.
 */
package app.core

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import dralalio.launcher.ui.SheetRows

/**
 * The privacy settings sheet as the advanced settings' row shows it: its categorization tile opens the categorization
 * page, whose Enable button stores the switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = dralalio.launcher.InstalledApps.Application::class)
class PrivacySettingsPageTest {
    // A sheet goes over one of the app's screens (an ActivityBase).
    private val activity = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java).setup().get()
    /**
     * This is the file the controller's store writes to and the assertion reads from.
     */
    private val prefs = activity.getSharedPreferences("privacy-test", Context.MODE_PRIVATE)

    /**
     * Every setter is empty and every check answers false, so consent state does not change during
     * the test.
     */
    private val consent = object : ConsentStore {
        override fun isAnalyticsEnabled() = false
        override fun isMarketingAnalyticsEnabled() = false
        override fun setMarketingAnalyticsEnabled(enabled: Boolean) {}
        override fun setAnalyticsEnabled(enabled: Boolean) {}
        override fun updateAnalyticsPreferences(enabled: Boolean) {}
        override fun scheduleAnalyticsUpdate(enabled: Boolean) {}
        override val isConsentPending = false
    }

    /**
     * Dispatchers.Unconfined starts the controller's coroutines on the calling thread and runs
     * them there up to their first suspension.
     */
    private val controller = PrivacyController(OnboardingState(UsageReporter(prefs, null, null, null, null, null, null), null),
        consent, SharedPreferenceStore(prefs), CoroutineScope(Dispatchers.Unconfined))

    @After
    fun tearDown() = dralalio.launcher.AppStart.reset()

    @Test
    fun categorizationTileOpensItsPageWhoseEnableButtonStoresTheSwitch() {
        DialogDispatcher().dispatch(PrivacyPageAction(controller, 5))
        val overview = SheetRows.awaitSheet()

        SheetRows.click(activity.getString(dralalio.launcher.R.string.app_categorization_title))
        // A different sheet object shows that the tile opened a new page instead of leaving the
        // overview in place.
        assertFalse(SheetRows.awaitSheet() === overview)
        SheetRows.clickPositive()
        // Runs the work posted to the main looper, so that any write queued there by the button is
        // done before the preference is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.getBoolean(PrivacyController.APP_CATEGORIZATION_KEY, false))
    }
}
