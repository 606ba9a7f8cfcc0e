package app.core;

import kotlin.coroutines.CoroutineContext;

/** The key that an element of a coroutine context is stored and looked up under. */
public interface ContextKey extends CoroutineContext.Key<CoroutineContext.Element> {
}
