package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Where a text field's changes go (TextInputSetup.bind): kind 1 keeps the text as the survey's "other" answer in its
 * holder (SurveyStepAction, SettingsHolder.otherText), which the survey stores with the answer.
 */
public final class TextChangeHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public TextChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object text) {
        ((SettingsHolder) target).otherText = text != null ? text.toString() : null;
        return Unit.INSTANCE;
    }
}
