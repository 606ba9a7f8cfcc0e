package app.core;

/**
 * Base of suspend-function frames written in Java (a Continuation, see there) whose step is named
 * JLPPtkJX8y3V.
 */
public abstract class Y6SJFl5Hgvm5IamRN3dpl extends Continuation {

    public Y6SJFl5Hgvm5IamRN3dpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    /** The frame's next step, run with the value or failure that it is resumed with. */
    public abstract Object JLPPtkJX8y3V(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return JLPPtkJX8y3V(result);
    }
}
