package app.core;

/** The usage survey's state while the survey is shown (LambdaDispatcher 28). */
public class ShowingSurvey extends SurveyState {
}
