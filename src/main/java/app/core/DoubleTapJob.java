package app.core;

/**
 * The action of a double tap on the section scrollbar (kind 2), launched in the tap detector's scope. No file shows
 * what the gesture does, so it ends at once (a guess, BRIEF2 decision 10).
 */
public final class DoubleTapJob extends SuspendAction {
    public DoubleTapJob(TapDetector detector, Continuation2 completion, int kind) {
        super(detector, completion, kind);
    }
}
