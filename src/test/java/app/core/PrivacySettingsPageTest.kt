package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog

/**
 * The privacy settings sheet as the advanced settings' row shows it: its categorization tile opens the categorization
 * page, whose Enable button stores the switch.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsPageTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("privacy-test", Context.MODE_PRIVATE)

    private val consent = object : ConsentStore {
        override fun isAnalyticsEnabled() = false
        override fun isMarketingAnalyticsEnabled() = false
        override fun setMarketingAnalyticsEnabled(enabled: Boolean) {}
        override fun setAnalyticsEnabled(enabled: Boolean) {}
        override fun updateAnalyticsPreferences(enabled: Boolean) {}
        override fun scheduleAnalyticsUpdate(enabled: Boolean) {}
        override val isConsentPending = false
    }

    private val controller = PrivacyController(OnboardingState(UsageReporter(prefs, null, null, null, null, null, null), null),
        consent, SharedPreferenceStore(prefs), CoroutineScope(Dispatchers.Unconfined))

    @After
    fun forgetActivity() {
        ActivityTracker.INSTANCE.resumedActivities.remove(activity)
    }

    private fun textView(view: View, text: CharSequence): TextView? = when {
        view is TextView && view.text.toString() == text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun categorizationTileOpensItsPageWhoseEnableButtonStoresTheSwitch() {
        ActivityTracker.INSTANCE.resumedActivities.add(activity)
        DialogDispatcher().dispatch(PrivacyPageAction(controller, 5))
        val overview = ShadowDialog.getLatestDialog() as AlertDialog

        textView(overview.window!!.decorView, activity.getText(dralalio.launcher.R.string.app_categorization_title))!!
            .performClick()
        val page = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(page === overview)
        page.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.getBoolean(PrivacyController.APP_CATEGORIZATION_KEY, false))
    }
}
