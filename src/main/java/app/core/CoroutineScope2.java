package app.core;

/** A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope. */
public interface CoroutineScope2 extends kotlinx.coroutines.CoroutineScope {
}
