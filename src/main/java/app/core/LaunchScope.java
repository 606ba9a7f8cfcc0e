package app.core;

/** A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
