package dralalio.launcher.ui

import android.content.DialogInterface
import android.widget.EditText
import app.core.UserActionType
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.AppOptionsStartTest.Companion.idleUntil
import dralalio.launcher.ui.AppOptionsStartTest.Companion.longPress
import dralalio.launcher.ui.AppOptionsStartTest.Companion.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The app lists hear an app hidden through the model's blacklist (AppVisibility), from the started program. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class HiddenAppsListsStartTest {

    @After
    fun tearDown() {
        AppStart.reset()
    }

    /** Hidden from the search's results (its options sheet's hide tile), the app leaves them: the search looks again. */
    @Test
    fun anAppHiddenFromTheSearchLeavesItsResults() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDrawerJobsTest.labels(home)
        (home.searchController.searchField as EditText).setText("ma")
        idleUntil { AppDrawerJobsTest.labels(home) == listOf("Mail", "Maps") }
        longPress(home, "Maps")
        tap(home, UserActionType.BLACKLIST_ADD)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { "Maps" !in AppDrawerJobsTest.labels(home) }
        assertEquals(listOf("Mail"), AppDrawerJobsTest.labels(home))
    }
}
