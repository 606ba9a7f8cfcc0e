package app.core;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context that a component's work runs in (EditorSetup's scope is made from it). */
public final class WorkContext {
    public final CoroutineContext context;

    public WorkContext(CoroutineContext context) {
        this.context = context;
    }
}
