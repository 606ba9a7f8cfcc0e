package app.core;

/** The two parts that a component is made of, handed out together. */
public final class PartPair {
    public final Object first;
    public final Object second;

    public PartPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
