package app.core;

/** A counter that its user reads and increments (DialogActionHandler numbers its items with it). */
public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
