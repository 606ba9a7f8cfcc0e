package app.core;

/** Base of suspend-function frames written in Java: a Continuation (see there). */
public abstract class SuspendFrame extends Continuation {

    public SuspendFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
