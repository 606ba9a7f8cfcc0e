package app.core;

/** A character paired with the value that an {@link IndexedSequence} gave it (its index). */
public final class CharPair {
    public final Object first;
    public final Object second;

    public CharPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
