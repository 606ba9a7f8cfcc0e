package app.core;

/**
 * The continuation a block runs on under another context (a flow's collector switched to its collection context):
 * it reports that context and hands the block's result on to the caller's continuation.
 */
public final class ScopedResumable implements Resumable {
    public final Continuation2 completion;
    public final JobContext context;

    public ScopedResumable(Continuation2 completion, JobContext context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public JobContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
