package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {

    /** The scope's coroutine context. */
    default CoroutineContext getContext() {
        return getCoroutineContext();
    }

    /** The scope's coroutine context, under the name that the compiled frames call. */
    default CoroutineContext context() {
        return getContext();
    }

    /** The scope's coroutine context, under the name that HomeLaunchCoroutine calls. */
    default CoroutineContext scopeContext() {
        return getContext();
    }
}
