package app.core

/**
 * The usage breaker survey's second step, run once its questions were answered (UsageBreakerSurvey
 * then marks the survey completed). No file shows a step of its own, so it hands its input back.
 */
class SurveyHandler : ActionFunction {
    override fun invoke(argument: Any?): Any? = argument
}
