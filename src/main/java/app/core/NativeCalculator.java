package app.core;

/**
 * The calculator on the device's own engine (CalculatorDispatcher kind 1); when it can't be made,
 * FallbackCalculator stands in. Its callers read none of its members yet.
 */
public final class NativeCalculator {
    public final android.content.Context context;

    public NativeCalculator(android.content.Context context) {
        this.context = context;
    }
}
