package app.core

/**
 * Runs a survey's prompt (a dialog or sheet builder) and keeps the answers; syncAnswers says whether
 * the prompt was shown and answered.
 */
interface SurveyRepository {
    suspend fun syncAnswers(force: Boolean, prompt: ActionFunction): Boolean
}
