package app.core;

import android.content.SharedPreferences;

/**
 * The dispatcher that destinations and their helpers share (BaseDestination, ContextHolder3), with the app's
 * preferences and the screen actions it hands on to (null when made bare).
 */
public class Dispatcher {

    /**
     * The timed wait that ContinuationState resumes: no file shows what it waits for, so it completes at once with
     * Unit (a guess).
     */
    public static Object awaitValue(long timeoutMillis, Object value, Continuation2 continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * kotlinx's withTimeoutOrNull: block's result, or null once timeout (a Kotlin Duration's packed long) has passed.
     */
    public static Object withContext(long timeout, kotlin.jvm.functions.Function2<?, ?, ?> block,
            kotlin.coroutines.Continuation<?> continuation) {
        return CoroutineUtils.runWithTimeout(timeout, block, continuation);
    }

    public final SharedPreferences preferences;
    public final ActionDispatcher7 actions;

    public Dispatcher() {
        this(null, null);
    }

    public Dispatcher(SharedPreferences preferences, ActionDispatcher7 actions) {
        this.preferences = preferences;
        this.actions = actions;
    }

    /**
     * A destination hands itself over as it is detached (BaseDestination.detach, between its visibility update and its
     * items' submission); no file shows more of that step, so nothing is done with it (a guess).
     */
    public void dispatch(Object destination) {
    }

    /** Hands value to dispatcher (PreviewTaskLambda 3: an observer registry after it changed). */
    public static void dispatch(Dispatcher dispatcher, Object value) {
        dispatcher.dispatch(value);
    }
}
