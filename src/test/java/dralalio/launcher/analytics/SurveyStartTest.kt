package dralalio.launcher.analytics

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper
import app.core.BatchSource
import app.core.BindingPair
import app.core.CardBuilder
import app.core.CardContext
import app.core.DbUtil
import app.core.EventBus
import app.core.MessageKey
import app.core.UsageBreakerSurvey
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The usage breaker's survey on the started program: its card asks the questions, and the answers are kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class SurveyStartTest {
    @After
    fun tearDown() {
        AppStart.reset()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Waits for a dialog other than [before] and hands it back. */
    private fun nextDialog(before: Dialog?): AlertDialog {
        idleUntil { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun theUsageBreakerSurveysAnswersAreStoredAndTheSurveyIsDone() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        // The usage breaker is on and there is a favorite: the survey is offered.
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        koin.get<BatchSource>().favorite.add("org.example.mail")
        val survey = koin.get<UsageBreakerSurvey>()
        val bus = koin.get<EventBus>()
        idleUntil { bus.subscriptions.any { (it as BindingPair).first == MessageKey.USAGE_BREAKER_SURVEY } }
        assertTrue(survey.eligible)

        val card = survey.buildSurveyTip(MessageKey.USAGE_BREAKER_SURVEY, CardContext(home, CardBuilder()))!!
        card.action.invoke(card, null)
        // Four one-answer questions (with the breaker on, "continue?" is asked too): the second answer of each; the last
        // (several answers) is declined.
        var dialog: Dialog? = null
        for (question in 0 until 4) {
            val shown = nextDialog(dialog)
            shown.listView.performItemClick(null, 1, 1L)
            dialog = shown
        }
        val improvements = nextDialog(dialog)
        improvements.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The thank-you.
        nextDialog(improvements).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { survey.hasCompletedSurvey }

        val rows = DbUtil.performBlocking(koin.get<Database>(), true, false) { c ->
            c.prepare("SELECT question_type, question_text, response_data FROM SurveyResponse ORDER BY timestamp").use { s ->
                val rows = mutableListOf<String>()
                while (s.step()) rows.add("${s.getText(0)} ${s.getLong(1)} ${s.getLong(2)}")
                rows
            }
        }
        assertEquals(
            listOf("usage_breaker_awareness 0 4", "usage_breaker_reduce_unwanted 1 4", "usage_breaker_phone_usage_after 2 15",
                "usage_breaker_continue 3 2", "usage_breaker_improvements 4 24"),
            rows,
        )
        assertTrue(survey.hasCompletedSurvey)
        assertTrue(bus.subscriptions.none { (it as BindingPair).first == MessageKey.USAGE_BREAKER_SURVEY })
    }
}
