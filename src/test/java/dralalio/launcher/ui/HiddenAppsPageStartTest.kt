package dralalio.launcher.ui

import android.content.DialogInterface
import app.core.MessageKey
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.onboarding.TipButtonsStartTest.Companion.card
import dralalio.launcher.onboarding.TipButtonsStartTest.Companion.startHome
import dralalio.launcher.ui.AppDrawerJobsTest.labels
import dralalio.launcher.ui.AppOptionsStartTest.Companion.assertHiddenAppsPageListsMaps
import dralalio.launcher.ui.AppOptionsStartTest.Companion.idleUntil
import dralalio.launcher.ui.FavoritesStartTest.Companion.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The hidden apps page picks the apps to hide, wherever it opens: its Confirm hides them and shows the others again; Back changes none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class HiddenAppsPageStartTest {

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theHideAppsTipsPageHidesThePickedAppAndTheSettingsPageShowsItAgain() {
        val home = openFromTheTip()
        val apps = listOf("Mail", "Maps", "Notes")
        val confirm = home.getString(R.string.button_confirm)
        assertEquals(listOf(confirm) + apps, labels(home).filter { it == confirm || it in apps })
        tapRow(home, "Maps")
        tapRow(home, confirm)
        idleUntil { confirm !in labels(home) }
        assertEquals(listOf("Mail", "Notes"), labels(home).filter { it in apps })
        assertHiddenAppsPageListsMaps(home)
        // Back leaves Maps hidden, though left out on the page.
        tapRow(home, "Maps")
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { confirm !in labels(home) }
        assertEquals(listOf("Mail", "Notes"), labels(home).filter { it in apps })
        assertHiddenAppsPageListsMaps(home)
        tapRow(home, "Maps")
        tapRow(home, confirm)
        idleUntil { confirm !in labels(home) && "Maps" in labels(home) }
        assertEquals(apps, labels(home).filter { it in apps })
    }

    /** Opened while no app is hidden, the page starts with its preset selection picked: a listed package (Tips). */
    @Test
    @Config(application = WithTips::class)
    fun openedWithNothingHiddenThePagePicksItsPresetApps() {
        val home = openFromTheTip()
        val shown = listOf("Tips", home.getString(R.string.button_confirm), "Mail", "Maps", "Notes")
        assertEquals(shown, labels(home).filter { it in shown })
    }

    /** The sample device with an app that the page's preset selection takes (HiddenAppsController.filterVisibleApps). */
    class WithTips : InstalledApps.Application() {
        override fun onCreate() {
            InstalledApps.install(this, "com.google.android.apps.tips", "Tips")
            super.onCreate()
        }
    }

    /** From the home: See tips, the hide-apps tip's Hide apps, its dialog's Hide apps: the page shows. */
    private fun openFromTheTip(): HomeActivity {
        val home = startHome().get()
        card(home, MessageKey.ONBOARDING_BUNDLE).button.performClick()
        card(home, MessageKey.HIDE_APPS_ONBOARDING).button.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { home.getString(R.string.button_confirm) in labels(home) }
        return home
    }
}
