package app.core;

/** Goes over a collection of items, suspending between them; its frame is CollectionIterationContinuation. */
public interface CollectionProcessor {
    Object resume(Object items, Continuation2 continuation);
}
