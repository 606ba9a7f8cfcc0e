package app.core;

/** A coroutine's job as the app's code names it: kotlinx.coroutines' Job. */
public interface JobHandle extends kotlinx.coroutines.Job {
}
