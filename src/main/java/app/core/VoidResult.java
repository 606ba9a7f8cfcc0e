package app.core;

/** A Unit-like singleton: the result of actions and lambdas that return no value. */
public final class VoidResult {

    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
