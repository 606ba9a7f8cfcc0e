package app.core;

/**
 * A coroutine's job as the app's code names it: kotlinx.coroutines' Job, also used as the scope
 * that runs the coroutines under it.
 */
public interface CoroutineJob extends kotlinx.coroutines.Job, TaskScope {
}
