/*
 * Resumes a suspended call to GoogleAuthRepository.fetchGoogleAuthSession by storing the result it
 * was given and calling that method again with itself as the continuation.
 */
package app.core;

import app.core.EQl8yeIwxQadLq;

public final class GoogleAuthSessionContinuation extends ResolvableSource {
    public int state;
    public final GoogleAuthRepository owner;
    public Object result;

    public GoogleAuthSessionContinuation(final GoogleAuthRepository thisRef, final ResolvableSource completion) {
        super(completion);

        owner = thisRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state before re-entering the call, following the Kotlin pattern of
        // marking a resumption.
        this.state |= 0x80000000;

        Object r1 = owner.fetchGoogleAuthSession(null, this);

        // The suspension marker is passed through unchanged; any other value is wrapped in a
        // ResultWrapper.
        return r1 == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? r1 : new ResultWrapper(r1);
    }
}
