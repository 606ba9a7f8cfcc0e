package app.core;

/**
 * A coroutine's job as the app's code names it: kotlinx.coroutines' Job, which takes its children's
 * cancellation (childCancelled) and its parent's (parentCancelled), as JobSupport does.
 */
public interface UpdateJob extends Delegate {

    boolean childCancelled(Throwable cause);

    void parentCancelled(UpdateJob parent);

    /** The job's state, as JobSupport keeps it. */
    Object getState();

    /** Cancels the job with cause, as Job.cancel does (the holder fails an old job that is still running). */
    default void fail(java.util.concurrent.CancellationException cause) {
        cancel(cause);
    }
}
