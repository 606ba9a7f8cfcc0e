package app.core;

/**
 * A holder of items that its saver (CalculatorDispatcher's last kind) saves as they are.
 */
public final class IterableHolder {
    public final Object items;

    public IterableHolder(Object items) {
        this.items = items;
    }
}
