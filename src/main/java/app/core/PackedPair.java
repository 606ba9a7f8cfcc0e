package app.core;

/** Two values packed into longs each (CalculatorDispatcher's saver of kind 26 saves them one by one). */
public final class PackedPair {
    public final long first;
    public final long second;

    public PackedPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
