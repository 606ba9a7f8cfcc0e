package app.core;

/**
 * A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope, handed on
 * where the application scope (AppScope) is wanted.
 */
public interface CoroutineScope extends AppScope {
}
