package app.core;

/** A coroutine's job as the app's code names it: kotlinx.coroutines' Job. */
public interface CoroutineJob extends kotlinx.coroutines.Job {
}
