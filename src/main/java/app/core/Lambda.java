package app.core;

/**
 * The base of lambdas written as classes: Kotlin's Lambda, which knows its arity. They return Object,
 * as the function interfaces that they implement (ActionFunction, SuspendFunction...) do.
 */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    public Lambda(int arity) {
        super(arity);
    }
}
