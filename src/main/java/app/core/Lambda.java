package app.core;

import kotlin.jvm.internal.FunctionBase;

/** The base of lambdas written as classes: a Kotlin function of the given arity. */
public abstract class Lambda implements FunctionBase {

    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
