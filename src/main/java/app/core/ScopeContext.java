package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine context that the container hands out under this type: work such as a theme's font
 * conversion or a scroll capture runs in it.
 */
public interface ScopeContext extends CoroutineContext {
}
