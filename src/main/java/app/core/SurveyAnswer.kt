package app.core

import dralalio.launcher.usage.survey.SurveyQuestionType

/**
 * One answer of the SurveyResponse table as the usage report sends it: the survey (question type), the question,
 * the answer and its text, the question's reference (context), when, the time-zone offset then and the row's flags
 * (version).
 */
class SurveyAnswer(
    @JvmField val survey: SurveyQuestionType,
    @JvmField val question: Int,
    @JvmField val answer: Int?,
    @JvmField val text: String?,
    @JvmField val context: String?,
    @JvmField val timestamp: Long,
    @JvmField val timeZoneOffset: Int,
    @JvmField val version: Int,
)
