package app.core;

/** A Unit-like singleton: the result of actions and lambdas that return no value. */
public final class UnitResult {

    public static final UnitResult INSTANCE = new UnitResult();

    public static final UnitResult value = INSTANCE;

    private UnitResult() {
    }
}
