package app.core;

/** Runs a suspending step; a call that resumes its frame (ResumeContinuation) when the step is done. */
public interface Dispatcher6 {
    Object dispatch(Continuation2 continuation);
}
