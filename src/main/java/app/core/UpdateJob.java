package app.core;

/** A coroutine's job as the app's code names it: kotlinx.coroutines' Job. */
public interface UpdateJob extends kotlinx.coroutines.Job {
}
