package app.core;

/**
 * A coroutine context handed to a suspend block or to withContext: Kotlin's CoroutineContext (see
 * SourceContext).
 */
public interface ExecutionContext extends SourceContext {
}
