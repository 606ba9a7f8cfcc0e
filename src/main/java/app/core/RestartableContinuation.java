/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label, and calls the
 * owner's loadData again, passing itself.
 */
package app.core;

public final class RestartableContinuation extends ResolvableSource {
    public final AppEntry owner;
    public Object result;
    public int label;

    public RestartableContinuation(AppEntry appEntry, Continuation2 continuation) {
        super(continuation);
        this.owner = appEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.loadData(null, this);
    }
}
