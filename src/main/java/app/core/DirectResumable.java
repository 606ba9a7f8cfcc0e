package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** A ResumableBase for a block that runs without a context of its own (the empty one). */
public final class DirectResumable extends ResumableBase {
    public DirectResumable(Continuation2 completion) {
        super(completion);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
