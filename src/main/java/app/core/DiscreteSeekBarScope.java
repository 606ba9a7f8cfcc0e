package app.core;

/** A discrete seek bar as its drag handler sees it (SurveyStepAction 4): the converter that holds its step. */
public final class DiscreteSeekBarScope {
    public final StepConverter converter;

    public DiscreteSeekBarScope(StepConverter converter) {
        this.converter = converter;
    }
}
