/*
 * Holds resume state for SearchSession.invoke: the label, two saved strings and the last result.
 */
package app.core;

/**
 * Continuation state for {@link SearchSession#invoke}.
 */
public final class SuspendStateMachine extends ResolvableSource {
    public int label;
    public String firstArg;
    public String secondArg;
    public Object result;
    public final SearchSession session;

    public SuspendStateMachine(SearchSession searchSession, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.session = searchSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters invoke with null for both arguments and this
        // object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return SearchSession.invoke(this.session, null, null, this);
    }
}
