package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context as ContextElement's lookups and sums give it: Kotlin's CoroutineContext. */
public interface ContextValue extends CoroutineContext {
}
