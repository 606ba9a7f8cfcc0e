/*
 * Drives ThemeSettings3.applyDarkTheme through a real Robolectric AlertDialog, then checks what it
 * writes to shared preferences and to ThemeHost. The activity is added to ActivityTracker's
 * resumed list for the test and removed in finally, so it does not leak into other tests. The
 * coroutine runs on Unconfined, so it starts at once, shows the dialog and suspends until the
 * positive button is clicked. The test picks list item 2, unticks the black-variant box, confirms,
 * and idles the main looper so the remaining work runs.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import dralalio.launcher.theming.ThemeHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The colour mode tile's dark theme choice: the mode picked in its dialog and the black variant are saved. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettings3Test {
    @Test
    fun theChoiceSavesTheModeAndTheBlackVariant() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityTracker.INSTANCE.resumedActivities.add(activity)
        try {
            val prefs = activity.getSharedPreferences("dark_theme_test", Context.MODE_PRIVATE)
            // The mode starts at 1 with black on, so the checks at the end show that both values
            // were overwritten by the dialog's answer.
            prefs.edit().putInt("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", 1)
                .putBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", true).apply()
            // ThemeHost takes a TaskScope, so a kotlinx scope is wrapped through ScopeAdapter.
            val scope = SuspendLambdaBase.ScopeAdapter.of(CoroutineScope(Dispatchers.Unconfined)) as TaskScope
            val themeHost = ThemeHost(activity, prefs, scope)
            // Screen navigation is not under test, so both calls do nothing.
            val screens = object : BatchSettings {
                override fun openScreen(handler: ActionHandler) {}
                override fun openActionScreen(screenId: ScreenType, handler: ActionHandler): Any? = null
            }
            val settings = ThemeSettings3(activity, screens, themeHost)

            val job = CoroutineScope(Dispatchers.Unconfined).launch { settings.applyDarkTheme(activity) }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // Position 2 is the third mode; the test later expects 2 stored under the background
            // key.
            dialog.listView.performItemClick(dialog.listView, 2, 2L)
            val black = findCheckBox(dialog)
            // The box starts ticked because the preference written above was true.
            assertTrue(black.isChecked)
            black.isChecked = false
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(job.isCompleted)
            assertEquals(2, prefs.getInt("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", 0))
            assertFalse(prefs.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", true))
            assertFalse(themeHost.useBlackAsDarkTheme)
        } finally {
            ActivityTracker.INSTANCE.resumedActivities.remove(activity)
        }
    }

    private fun findCheckBox(dialog: AlertDialog): CheckBox {
        // Searches the dialog's view tree depth first and returns the first CheckBox; the !! below
        // fails the test if there is none.
        fun find(view: android.view.View): CheckBox? = when (view) {
            is CheckBox -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)!!
    }
}
