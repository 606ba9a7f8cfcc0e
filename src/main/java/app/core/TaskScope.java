package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope. */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {

    /** The scope's coroutine context. */
    CoroutineContext getContext();
}
