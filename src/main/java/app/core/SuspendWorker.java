package app.core;

/** Applies the font settings; a suspending call that resumes its frame (SuspendWrapperLambda) when done. */
public interface SuspendWorker {
    Object applyFontSettings(Object settings, Continuation2 continuation);
}
