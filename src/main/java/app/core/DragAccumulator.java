package app.core;

/** Adds up drag distance until it is flushed to its callback. */
public final class DragAccumulator {
    public float value;
}
