package app.core;

/**
 * A holder of items that its saver (CalculatorDispatcher kind 27) saves as they are.
 */
public final class ArrayHolder {
    public final Object items;

    public ArrayHolder(Object items) {
        this.items = items;
    }
}
