package app.core;

/** Told a yes-or-no value when it changes (DialogFlowLambda 4: whether a count is positive). */
public interface BooleanCallback {
    void onValueChanged(boolean value);
}
