package app.core;

import kotlin.coroutines.Continuation;

/**
 * A callback over what it captured. As a state's action in a machine's definition (ServiceFactory 16:
 * kind 7 over the theme machine's holder; continuation null when first made), whose body no file shows,
 * it changes nothing. As the callback a theme change reports its completion to (ThemeChangeListener),
 * onResult hands the result on to the waiting continuation.
 */
public final class ThemeCallback implements SuspendFunction {
    public final Object captured;
    public final Object continuation;
    public final int kind;

    public ThemeCallback(Object captured, Object continuation, int kind) {
        this.captured = captured;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return Unit.INSTANCE;
    }

    public void onResult(Object result) {
        if (continuation instanceof Continuation) {
            ((Continuation<Object>) continuation).resumeWith(result);
        }
    }
}
