package app.core;

/** Runs a suspending step; a call that resumes its frame (ResumeContinuation) when the step is done. */
public interface SuspendingStep {
    Object dispatch(Continuation2 continuation);
}
