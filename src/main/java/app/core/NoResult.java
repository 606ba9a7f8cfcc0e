package app.core;

/** A Unit-like singleton: the result of actions and lambdas that return no value. */
public final class NoResult {

    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
