package app.core;

/** A continuation handed to a suspending call, as some callers name it: a {@link Continuation2}. */
public interface ContinuationHandle extends Continuation2 {
}
