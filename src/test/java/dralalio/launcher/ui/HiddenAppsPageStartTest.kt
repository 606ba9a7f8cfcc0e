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
        val home = startHome().get()
        card(home, MessageKey.ONBOARDING_BUNDLE).button.performClick()
        card(home, MessageKey.HIDE_APPS_ONBOARDING).button.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val apps = listOf("Mail", "Maps", "Notes")
        val confirm = home.getString(R.string.button_confirm)
        idleUntil { confirm in labels(home) }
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
}
