package app.core

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The privacy settings pages: the categorization page's enable button stores the switch that the overview shows. */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsPageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("privacy-test", Context.MODE_PRIVATE)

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

    private fun page(kind: Int): PlaygroundPage {
        val page = PlaygroundPage(object : MutableDialogOutput() {
            override suspend fun resolve(ba: BaseActivity): Any? = null
        }, ContextThemeWrapper(context, context.applicationInfo.theme), null)
        PrivacyPageAction(controller, kind).invoke(page)
        return page
    }

    private fun categorizationTile(overview: PlaygroundPage) = overview.items.filterIsInstance<SelectableItem>()
        .single { it.tag == PrivacyController.APP_CATEGORIZATION_KEY }

    @Test
    fun enablingCategorizationIsStoredAndShownOnTheOverview() {
        assertFalse(categorizationTile(page(5)).checked)

        val enable = page(2).items.filterIsInstance<ButtonText>().first { it.style == ButtonType.POSITIVE }
        enable.action.invoke(null, null, object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {}
        })

        assertTrue(prefs.getBoolean(PrivacyController.APP_CATEGORIZATION_KEY, false))
        assertTrue(categorizationTile(page(5)).checked)
    }
}
