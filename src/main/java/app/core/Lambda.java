package app.core;

/** The base of lambdas written as classes: Kotlin's Lambda, which knows its arity. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    public Lambda(int arity) {
        super(arity);
    }
}
