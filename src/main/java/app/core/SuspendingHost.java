package app.core;

/**
 * The owner of a suspended call that ContinuationFrame keeps: resuming the frame re-enters the call through
 * resumeWith, with the frame as its continuation.
 */
public interface SuspendingHost {
    Object resumeWith(Object argument, Continuation2 frame);
}
