package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

/** The empty coroutine context as a JobContext: one shared instance, so that callers can tell it by identity. */
public final class EmptyContexts {
    public static final JobContext EMPTY = JobContext.of(EmptyCoroutineContext.INSTANCE);

    private EmptyContexts() {
    }
}
