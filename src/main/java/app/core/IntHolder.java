package app.core;

/**
 * A mutable int that a state reads and writes, such as the scroll position of a ScrollModel.
 */
public final class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int get() {
        return value;
    }

    public final void set(int value) {
        this.value = value;
    }
}
