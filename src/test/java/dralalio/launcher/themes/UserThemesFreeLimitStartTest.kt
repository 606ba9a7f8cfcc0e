package dralalio.launcher.themes

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.BillingRepositoryImpl
import app.core.PurchasedState
import app.core.StateEnum
import app.core.TermsMigrationController
import app.core.Theme
import app.core.ThemeManager
import com.google.android.material.button.MaterialButton
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsPagesTest
import dralalio.launcher.settings.SettingsScreen
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Settings, Themes, Your themes on the started program, with four themes of the user's own (as the theme editor keeps
 * them): the first three are free; the fourth is refused with the Pro dialog while Pro is not bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class UserThemesFreeLimitStartTest {

    @After
    fun tearDown() = AppStart.reset()

    /** The themes screen on the user's themes, after the editor kept four of them (the fourth is active). */
    private fun openUserThemes(buyPro: Boolean): ThemesActivity {
        val settings = SettingsPagesTest.openSettings(SettingsScreen.THEMES)
        GlobalContext.get().get<TermsMigrationController>().acceptMigrationTarget(StateEnum.V2)
        if (buyPro) GlobalContext.get().get<BillingRepositoryImpl>().onPurchasesUpdated(PurchasedState)
        runBlocking { (1..4).forEach { themes().applyTheme(Theme("own-$it")) } }
        SettingsPagesTest.clickRow(settings, "KEY_USER_THEMES")
        return Robolectric.buildActivity(ThemesActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    private fun themes() = GlobalContext.get().get<ThemeManager>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the page at [position] and presses apply. */
    private fun apply(screen: ThemesActivity, position: Int): View {
        val pages = screen.findViewById<RecyclerView>(R.id.recycler_view)
        pages.scrollToPosition(position)
        idle()
        val page = screen.pageChangeListener.findSnapView(pages.layoutManager)!!
        assertEquals(position, pages.getChildAdapterPosition(page))
        screen.findViewById<View>(R.id.button_apply).performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (ShadowDialog.getLatestDialog()?.isShowing == true || themes().activeTheme.value!!.getOrThrow().id != "own-4") break
        }
        return page
    }

    @Test
    fun theFourthOwnThemeIsRefusedWithTheProDialogWhileUnpaid() {
        val screen = openUserThemes(buyPro = false)
        assertEquals(4, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // The first is free: applying it makes it the active theme, with no dialog.
        assertEquals(View.GONE, apply(screen, 0).findViewById<View>(R.id.apply_state_chip).visibility)
        assertEquals("own-1", themes().activeTheme.value!!.getOrThrow().id)
        assertNull(ShadowDialog.getLatestDialog())

        // The fourth is beyond the free limit: its chip says so, and applying it shows the Pro dialog instead.
        val chip = apply(screen, 3).findViewById<MaterialButton>(R.id.apply_state_chip)
        assertEquals(View.VISIBLE, chip.visibility)
        assertEquals(screen.getString(R.string.theme_beyond_free_limit_chip_label), chip.text.toString())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.theme_requires_pro_dialog_title), shadowOf(dialog).title.toString())
        assertEquals("The free version keeps up to 3 themes in Your themes. Get Pro for more.", shadowOf(dialog).message.toString())
        assertEquals("own-1", themes().activeTheme.value!!.getOrThrow().id)

        // The chip tells the same.
        dialog.dismiss()
        chip.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withProBoughtTheFourthOwnThemeIsApplied() {
        val screen = openUserThemes(buyPro = true)
        apply(screen, 0)
        val page = apply(screen, 3)

        assertEquals(View.GONE, page.findViewById<View>(R.id.apply_state_chip).visibility)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("own-4", themes().activeTheme.value!!.getOrThrow().id)
    }
}
