package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine continuation (Kotlin's Continuation) under an unrenamed name; the suspend lambdas
 * built on b9GjrZwHiSmphR8fiGbDKN are such continuations.
 */
public interface aiVdsn5iX6ZCMjaY extends Continuation<Object> {

    /**
     * The continuation as this type: itself when it is one, else a view that hands getContext and
     * resumeWith on to it (kotlinx passes its own continuations to the lambdas).
     */
    static aiVdsn5iX6ZCMjaY of(Continuation continuation) {
        if (continuation == null || continuation instanceof aiVdsn5iX6ZCMjaY) {
            return (aiVdsn5iX6ZCMjaY) continuation;
        }
        return new Forwarding(continuation);
    }

    /** Hands every call on to the wrapped continuation. */
    final class Forwarding implements aiVdsn5iX6ZCMjaY {

        private final Continuation delegate;

        Forwarding(Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
