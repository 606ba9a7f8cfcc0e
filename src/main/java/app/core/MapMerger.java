package app.core;

/** Merges one map into another, suspending between entries; its frame is IteratorContinuation. */
public interface MapMerger {
    Object merge(Continuation2 continuation);
}
