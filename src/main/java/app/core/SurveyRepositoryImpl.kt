package app.core

import androidx.sqlite.SQLiteConnection
import dralalio.launcher.savesystem.Database
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TimeZone

/**
 * The survey repository that the usage breaker's module files (SurveyRepository, ServiceDefinitions 0): it asks a
 * survey's questions one after another in the activity in front and keeps each answer as a SurveyResponse row (the
 * question's type and place in its survey, the answer's type), which the usage report sends. A prompt that gives no
 * questions is a dialog's builder (the survey's thank-you), shown as it is.
 */
class SurveyRepositoryImpl(private val database: Database) : SurveyRepository {
    /** The last row's time: rows are keyed by their time, so answers given within one millisecond are set apart. */
    private var lastTimestamp = 0L

    /**
     * True when every question was answered (or declined), or the dialog was closed with a button; a survey left
     * before its end answers false. [force] is what the callers pass (always true); no file shows what it changes.
     */
    override suspend fun syncAnswers(force: Boolean, prompt: ActionFunction): Boolean {
        val activity = ActivityTracker.currentActivity() ?: return false
        val questions = try {
            prompt.invoke(activity)
        } catch (e: ClassCastException) {
            null
        }
        val dialogs = DialogDispatcher()
        if (questions !is List<*>) return dialogs.showDialog(prompt) != null
        // A question left out (null) keeps its place, so each question is stored under the same index. Each is asked on
        // the first commit's question sheet (SurveyQuestionBuilder 1, with its place among the questions asked); a
        // single answer closes the sheet as it is picked, several close it with the sheet's button.
        val asked = questions.filterIsInstance<SurveyQuestion>()
        for ((index, question) in questions.withIndex()) {
            if (question !is SurveyQuestion) continue
            val holder = SettingsHolder()
            val sheet = SurveyQuestionBuilder(question, asked.indexOf(question) + 1, asked.size, emptyList<SurveyResponse>(), holder)
            val answer = dialogs.awaitPage { page: PlaygroundPage ->
                page.dismissOnSelect = !question.multiSelect
                sheet.invoke(page)
            }
            val picked = answer.items.map { (it as SurveyOption).type }
            if (picked.isEmpty()) return false
            withContext(Dispatchers.IO) { store(question, index, picked, holder.otherText) }
        }
        return true
    }

    private fun store(question: SurveyQuestion, index: Int, answers: List<SurveyResponseType>, otherText: String?) {
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            for (type in answers) {
                val time = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
                lastTimestamp = time
                c.prepare(
                    "INSERT INTO SurveyResponse (question_type, question_text, question_reference, response_data, " +
                        "response_text, timestamp, time_zone_offset, upload_timestamp, flags) VALUES (?, ?, ?, ?, ?, ?, ?, 0, 0)"
                ).use { s ->
                    s.bindText(1, question.type.serialized)
                    s.bindLong(2, index.toLong())
                    s.bindText(3, question.id ?: "")
                    s.bindLong(4, type.ordinal.toLong())
                    // The text typed for an "other" answer goes with it.
                    s.bindText(5, if (type == SurveyResponseType.OTHER) otherText ?: "" else "")
                    s.bindLong(6, time)
                    s.bindLong(7, TimeZone.getDefault().getOffset(time).toLong())
                    s.step()
                }
            }
        }
    }
}
