package dralalio.launcher.usage.survey;

import app.core.SurveyState;

import kotlinx.coroutines.CoroutineScope;

/**
 * The usage survey's row (LambdaDispatcher 28): its state, the scope the survey is started in, and the tag that a
 * survey asked for in any other state is reported under.
 */
public class SurveyController {
    public final CoroutineScope scope;
    public final String errorTag;
    public SurveyState state;

    public SurveyController(CoroutineScope scope, String errorTag, SurveyState state) {
        this.scope = scope;
        this.errorTag = errorTag;
        this.state = state;
    }
}
