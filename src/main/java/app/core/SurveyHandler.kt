package app.core

/**
 * The usage breaker survey's second step, run once its questions were answered (UsageBreakerSurvey then marks the
 * survey completed): the survey's thank-you dialog, which ActionDispatcher5 22 fills and nothing else shows.
 */
class SurveyHandler : ActionFunction {
    override fun invoke(argument: Any?): Any? = ActionDispatcher5(22).invoke(argument)
}
