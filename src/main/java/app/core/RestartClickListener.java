package app.core;

import kotlin.coroutines.ContinuationInterceptor;

/** KEY: the context key of a coroutine's dispatcher (its ContinuationInterceptor). */
public final class RestartClickListener {

    public static final ContinuationInterceptor.Key KEY = ContinuationInterceptor.Key;
}
