package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation that lets a plain function of (value, continuation) run as a suspend block (Kotlin's
 * createCoroutineFromSuspendFunction): it hands the block's result on to the continuation it wraps.
 */
public abstract class ResumableBase implements Resumable {
    public final Continuation2 completion;

    protected ResumableBase(Continuation2 completion) {
        this.completion = completion;
    }

    @Override
    public abstract CoroutineContext getContext();

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
