package app.core;

/** A job as the parent of the jobs attached to it: kotlinx.coroutines' Job. */
public interface Delegate extends kotlinx.coroutines.Job {
}
