package app.core;

/**
 * The calculator used when NativeCalculator can't be made (CalculatorDispatcher kind 1). Its callers
 * read none of its members yet.
 */
public final class FallbackCalculator {
    public FallbackCalculator() {
    }
}
