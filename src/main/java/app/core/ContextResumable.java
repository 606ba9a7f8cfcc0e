package app.core;

import kotlin.coroutines.CoroutineContext;

/** A ResumableBase for a block that runs in the given context. */
public final class ContextResumable extends ResumableBase {
    public final CoroutineContext context;

    public ContextResumable(Continuation2 completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
