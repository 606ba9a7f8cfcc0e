package app.core;

import kotlin.coroutines.Continuation;

/**
 * The base of suspend lambdas under unrenamed names: Kotlin's SuspendLambda, so they run on
 * kotlinx.coroutines and really suspend and resume. A subclass gives its body as invokeSuspend
 * and its copy bound to a completion as create.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation2 {

    public SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    /** The body: runs from the current label with the result of the last suspension. */
    public abstract Object invokeSuspend(Object result);

    /** A fresh copy of this lambda for the receiver value, completing into completion. */
    public abstract Continuation2 create(Continuation2 completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation create(Object value, Continuation completion) {
        return create(SuspendLambdaBase.ContinuationAdapter.of(completion), value);
    }
}
