/*
 * Base source that keeps a context taken from its continuation. On detach it releases any resolved
 * continuation it holds and runs that continuation's callback, then marks itself completed.
 */
package app.core;

public abstract class ResolvableSource extends BaseSource {

    public final SourceContext cachedSource;
    public transient Continuation2 resolvedRef;

    public ResolvableSource(Continuation2 continuation) {
        this(
                continuation,
                continuation != null ? SourceContext.of(continuation.getContext()) : null);
    }

    public ResolvableSource(Continuation2 continuation, SourceContext source) {
        super(continuation);
        this.cachedSource = source;
    }

    @Override
    public void detach() {
        Continuation2 ref = this.resolvedRef;
        // A null reference, or one equal to this object, is skipped; any other reference is
        // treated as a ResolvedSource and released before its optional callback runs.
        if (ref != null && ref != this) {
            SourceContext context = this.getCachedSource();
            context.get(RestartClickListener.KEY);
            ((ResolvedSource) ref).release();
            Callback4 callback = ((ResolvedSource) ref).getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
        // This is set whether or not anything was released above.
        this.resolvedRef = CompletedContinuation.COMPLETED;
    }

    @Override
    public SourceContext getCachedSource() {
        return this.cachedSource;
    }
}
