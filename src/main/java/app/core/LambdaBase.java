package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * The base of lambdas written as classes: Kotlin's Lambda, which knows its arity. They return Object,
 * as the function interfaces that they implement (ActionFunction, SuspendFunction...) do.
 */
public abstract class LambdaBase extends Lambda<Object> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
