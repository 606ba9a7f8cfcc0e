package dralalio.launcher.analytics

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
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
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.SheetRows
import dralalio.launcher.usage.survey.SurveyResponseType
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

/** The usage breaker's survey on the started program: its card asks the questions on their sheets, and the answers are kept. */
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
        // The home list's first load puts the stored favourites (none) in place of the list: the favorite is added after it.
        idleUntil { SheetRows.find(home.tileGridController.recyclerView) { it is TextView && it.text.toString() == "Mail" } != null }
        // The usage breaker is on and there is a favorite: the survey is offered.
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        koin.get<BatchSource>().favorite.add("org.example.mail")
        val survey = koin.get<UsageBreakerSurvey>()
        val bus = koin.get<EventBus>()
        idleUntil { survey.eligible && synchronized(bus) { bus.subscriptions.any { (it as BindingPair).first == MessageKey.USAGE_BREAKER_SURVEY } } }
        assertTrue(survey.eligible)

        val card = survey.buildSurveyTip(MessageKey.USAGE_BREAKER_SURVEY, CardContext(home, CardBuilder()))!!
        card.action.invoke(card, null)
        // Each question is the first commit's sheet. Four one-answer questions (with the breaker on, "continue?" is
        // asked too), each closed by the answer picked; the last (several answers, closed with Submit) takes a given one and "other" with a text.
        for (answer in listOf(R.string.wi_survey_usage_breaker_option_slightly, R.string.wi_survey_usage_breaker_option_slightly,
                R.string.wi_survey_usage_breaker_phone_usage_option_no_change, R.string.survey_yes_no_question_option_maybe)) {
            SheetRows.awaitSheet()
            SheetRows.click(home.getString(answer))
            idleUntil { SheetRows.sheet() == null }
        }
        SheetRows.awaitSheet()
        SheetRows.click(home.getString(R.string.wi_survey_usage_breaker_change_option_need_clarity))
        // The list lays out its rows down to Submit (the field below "other" is bound, hidden); picking "other" shows it.
        SheetRows.row(home.getString(R.string.button_submit))
        SheetRows.click(home.getString(R.string.survey_option_other))
        val other = SheetRows.find(SheetRows.awaitSheet()) { it.id == R.id.edit_text && it.isShown } as EditText
        other.setText("A weekly summary")
        SheetRows.click(home.getString(R.string.button_submit))
        // The thank-you.
        nextDialog(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Done: the survey is marked completed and its card leaves the bus (the bus is updated after the mark).
        idleUntil { survey.hasCompletedSurvey && synchronized(bus) { bus.subscriptions.none { (it as BindingPair).first == MessageKey.USAGE_BREAKER_SURVEY } } }

        val rows = DbUtil.performBlocking(koin.get<Database>(), true, false) { c ->
            c.prepare("SELECT question_type, question_text, response_data, response_text FROM SurveyResponse ORDER BY timestamp").use { s ->
                val rows = mutableListOf<String>()
                while (s.step()) rows.add("${s.getText(0)} ${s.getLong(1)} ${SurveyResponseType.values()[s.getLong(2).toInt()]} ${s.getText(3)}".trim())
                rows
            }
        }
        assertEquals(
            listOf("usage_breaker_awareness 0 SLIGHTLY", "usage_breaker_reduce_unwanted 1 SLIGHTLY",
                "usage_breaker_phone_usage_after 2 NO_CHANGE", "usage_breaker_continue 3 MAYBE",
                "usage_breaker_improvements 4 NEED_CLARITY", "usage_breaker_improvements 4 OTHER A weekly summary"),
            rows,
        )
        assertTrue(survey.hasCompletedSurvey)
        assertTrue(synchronized(bus) { bus.subscriptions.none { (it as BindingPair).first == MessageKey.USAGE_BREAKER_SURVEY } })
    }
}
