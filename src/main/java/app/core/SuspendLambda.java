package app.core;

import kotlin.coroutines.Continuation;

/**
 * The base of suspend lambdas under unrenamed names: Kotlin's SuspendLambda, so they run on
 * kotlinx.coroutines and really suspend and resume. A subclass gives its body as JLPPtkJX8y3V
 * (invokeSuspend) and its copy bound to a completion as Wf0IhPOT3vlq9Asmxqdgpt (create).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements aiVdsn5iX6ZCMjaY {

    public SuspendLambda(int arity, aiVdsn5iX6ZCMjaY completion) {
        super(arity, completion);
    }

    /** The body: runs from the current label with the result of the last suspension. */
    public abstract Object JLPPtkJX8y3V(Object result);

    /** A fresh copy of this lambda for the receiver value, completing into completion. */
    public abstract aiVdsn5iX6ZCMjaY Wf0IhPOT3vlq9Asmxqdgpt(aiVdsn5iX6ZCMjaY completion, Object value);

    @Override
    public final Object invokeSuspend(Object result) {
        return JLPPtkJX8y3V(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation create(Object value, Continuation completion) {
        return Wf0IhPOT3vlq9Asmxqdgpt(aiVdsn5iX6ZCMjaY.of(completion), value);
    }
}
