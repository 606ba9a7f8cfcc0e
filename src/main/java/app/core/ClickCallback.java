package app.core;

import kotlin.jvm.functions.Function0;

/** A callback of no arguments that a click runs (ActionClickListener, the privacy screen's links and toggles); onAction is its other name. */
public interface ClickCallback extends Function0<Object> {
    default void onAction() {
        invoke();
    }
}
