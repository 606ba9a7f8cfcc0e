package app.core;

import kotlin.coroutines.Continuation;

/**
 * A coroutine continuation under an unrenamed name: Continuation2 (Kotlin's Continuation), under the
 * name that the suspend lambdas built on SuspendLambda give it. The app's frames and
 * SuspendLambdaBase.ContinuationAdapter are such continuations.
 */
public interface aiVdsn5iX6ZCMjaY extends Continuation2 {

    /**
     * The continuation as this type: itself when it is one, else a ContinuationAdapter that hands
     * getContext and resumeWith on to it (kotlinx passes its own continuations to the lambdas).
     */
    static aiVdsn5iX6ZCMjaY of(Continuation continuation) {
        if (continuation == null || continuation instanceof aiVdsn5iX6ZCMjaY) {
            return (aiVdsn5iX6ZCMjaY) continuation;
        }
        return new SuspendLambdaBase.ContinuationAdapter(continuation);
    }
}
