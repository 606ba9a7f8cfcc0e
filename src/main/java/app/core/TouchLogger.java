package app.core;

import kotlin.jvm.functions.Function1;

/**
 * An ActivityBase's back press (kind 13, the function of the back callback that the activity
 * registers in onCreate): handled as the escape key is, so the screen state may take it before the
 * activity finishes.
 */
public final class TouchLogger implements Function1<Object, Object> {
    public final int kind;
    public final ActivityBase activity;

    public TouchLogger(int kind, ActivityBase activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object callback) {
        this.activity.handleEscape();
        return Unit.INSTANCE;
    }
}
