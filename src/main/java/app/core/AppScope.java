package app.core;

/** A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope. */
public interface AppScope extends kotlinx.coroutines.CoroutineScope {
}
